/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: SDK set-up; the stand-in needs none.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {

    private FacebookSdk() {
    }

    public static void sdkInitialize(Context applicationContext) {
    }
}
