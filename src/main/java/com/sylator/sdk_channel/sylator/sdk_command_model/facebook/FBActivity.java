/*
 * Signs the user in with Facebook inside a title-less activity, then trades the Facebook access
 * token for a platform login with the backend. onCreate registers a login callback, signs out any
 * earlier Facebook session and starts a login asking for the user_friends read permission. The
 * login result comes back through onActivityResult, which passes it to the CallbackManager. On
 * success, thirdPartyLogin sends the token to the backend and reports the reply to the static
 * facebookCommand. On cancel or error, a failure is reported instead. Each of these outcomes ends
 * by finishing the activity.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.Window;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.SylatorThirdPartyLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.common.collect.Maps;

import java.util.Arrays;
import java.util.Map;

import org.json.JSONObject;

public class FBActivity extends FragmentActivity {
    private CallbackManager callbackManager;
    private final String TAG = getClass().getSimpleName();
    /**
     * Static, so it must be set before this activity starts in order to receive results; the
     * cancel and error paths skip reporting when it is null.
     */
    public static FacebookCommand facebookCommand;
    private LoginManager loginManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the CallbackManager and LoginManager are created below, since those Facebook
        // classes need the SDK initialized first.
        FacebookSdk.sdkInitialize(getApplicationContext());
        requestWindowFeature(Window.FEATURE_NO_TITLE);


        callbackManager = CallbackManager.Factory.create();
        loginManager = getLoginManager();
        // The game's progress dialog is dismissed here, before the Facebook login screen is shown.
        SylatorSDK.getInstance.dismissGameProgressDialog();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                // The token, user id and application id all come from the same AccessToken, and
                // they make up the whole payload sent to the backend.
                thirdPartyLogin(loginResult.getAccessToken().getToken(), loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getApplicationId());
            }

            @Override
            public void onCancel() {
                if (facebookCommand != null) {
                    SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(),
                            SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
                    facebookCommand.onSdkFailure(TAG,errorBean);
                }
                finish();
            }

            @Override
            public void onError(FacebookException exception) {
                if (facebookCommand != null) {
                    SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(),
                            exception.getMessage());
                    facebookCommand.onSdkFailure(TAG,errorBean);
                }
                finish();
            }
        });
        // Logging out first clears any cached Facebook session, so the login that follows does not
        // silently reuse the previous account's token.
        loginManager.logOut();
        loginManager.logInWithReadPermissions(this, Arrays.asList("user_friends"));
    }
    //清理掉前次改用户登录缓存
    private void clearPrevUsercache() {
        try {
            String uname = SylatorSDK.getInstance.getUserLoginInfo().getUname();
            int suffixIndex = uname.lastIndexOf("@facebook");
            if (suffixIndex > 0) {
                String facebookUserId = uname.substring(0, suffixIndex);
                String USER_INFO_CACHE_FORMAT = "userInfo";
                String userInfoCacheKey = USER_INFO_CACHE_FORMAT + facebookUserId;
                SharedPreferences.Editor editor = SylatorSDK.getInstance.getApplication()
                        .getSharedPreferences("accessTokens",Application.MODE_PRIVATE).edit();
                editor.remove(userInfoCacheKey);
                editor.apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void thirdPartyLogin(String token, String uid, String appid) {

        // Builds a JSON object with four string fields (appid, uid, token and platform fixed to
        // "android") and sends it as a string, tagged with the channel name "facebook".
        Map<String, String> parms = Maps.newHashMap();
        parms.put("appid", appid);
        parms.put("uid", uid);
        parms.put("token", token);
        parms.put("platform", "android");
        JSONObject jsonObject = new JSONObject(parms);

        SylatorThirdPartyLoginRequestBean requestBean = new SylatorThirdPartyLoginRequestBean(jsonObject.toString(), "facebook");

        // The request is asynchronous, and both outcomes finish the activity only after the result
        // has been handed to facebookCommand.
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {

            @Override
            public void onSuccess(SylatorLoginRespondBean respondBean) {
                facebookCommand.onSdkSuccess(respondBean);
                finish();
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {

                facebookCommand.onSdkFailure(TAG, errorBean);
                finish();
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // App activation logging is paired with the deactivateApp call in onPause.
        AppEventsLogger.activateApp(this);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the Facebook login activity's result to callbackManager, which in turn calls the
        // callback registered in onCreate; without this line, none of onSuccess, onCancel or
        // onError would run.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        AppEventsLogger.deactivateApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Lazily caches the LoginManager singleton in the field. onCreate assigns the returned value
     * back to that same field before registering the callback.
     */
    LoginManager getLoginManager() {

        if (loginManager == null) {
            loginManager = LoginManager.getInstance();
        }
        return loginManager;
    }

    /**
     * Returning true for every key, including Back, stops the user from leaving the activity by
     * key press, so it closes only through the finish calls in the login callbacks.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截所有按键
        return true;
    }
}
