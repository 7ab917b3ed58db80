/*
 * Stand-in for the Facebook Android SDK (sign-in service), not rebuilt here: app-event logging; records nothing.
 */
package com.facebook.appevents;

import android.content.Context;

public final class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
    }

    public static void deactivateApp(Context context) {
    }
}
