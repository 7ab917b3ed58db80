package com.sylator.toolutils;

import android.util.Log;

/**
 * SDK日志
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
