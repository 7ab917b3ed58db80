/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: the login manager.
 * It signs in one local user, with no Facebook screen, and hands that user's access token
 * to the registered callback on the main thread.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;

public class LoginManager {

    /** The one local user. */
    public static final String USER_ID = "100000000000001";
    public static final String APPLICATION_ID = "standin-facebook-app";
    public static final String TOKEN = "standin-facebook-token-" + USER_ID;

    private static LoginManager instance;

    private FacebookCallback<LoginResult> callback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /** Nothing is kept between sign-ins. */
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = this.callback;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(new LoginResult(new AccessToken(TOKEN, APPLICATION_ID, USER_ID)));
            }
        });
    }
}
