/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: the callback manager
 * FBActivity passes activity results to. The stand-in's LoginManager answers its callback itself,
 * so there is never a Facebook result to take here.
 */
package com.facebook;

import android.content.Intent;

/**
 * A class here; in Facebook's SDK an interface.
 */
public class CallbackManager {

    private CallbackManager() {
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
