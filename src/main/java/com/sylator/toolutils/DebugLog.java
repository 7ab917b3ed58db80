package com.sylator.toolutils;

import android.util.Log;

import com.sylator.platform_sdk.SylatorSDK;

/**
 * SDK日志: i 只在 Debug 模式 (Sylator.isDebugModel) 输出, 正式包不记录请求和返回的内容
 */
public final class DebugLog {

    private DebugLog() {
    }

    public static void i(String tag, String msg) {
        if (SylatorSDK.getInstance.isDebugModel()) {
            Log.i(tag, msg);
        }
    }

    /**
     * Logs always, in debug and release alike; only i is gated.
     */
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
