package com.sylator.toolutils;

import android.os.SystemClock;

/**
 * 防止快速重复点击
 */
public class FastDoubleClickTest {

    private static final long INTERVAL_MILLIS = 800;
    private static long lastClickTime;

    private FastDoubleClickTest() {
    }

    /**
     * @return 距上一次调用不足 INTERVAL_MILLIS 时返回 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        // The very first call is never fast. Calls at 1000 and 1500 ms give true, and a call at
        // 2400 then gives false. Every call moves the reference time, including one reported as
        // fast.
        boolean isFast = lastClickTime != 0 && now - lastClickTime < INTERVAL_MILLIS;
        lastClickTime = now;
        return isFast;
    }
}
