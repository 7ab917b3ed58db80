package com.android.splus.sdk.apiinterface;

import android.util.Log;

import com.android.splus.sdk.apiinterface.config.Config;

/**
 * 日志输出，由 Config.isSplusLog 控制
 */
public class SDKLog {

	/**
	 * Config.isSplusLog is checked on every call, so changing it takes effect at once.
	 */
	public static void d(String tag, String msg) {
		if (Config.isSplusLog) {
			Log.d(tag, msg);
		}
	}

	public static void v(String tag, String msg) {
		if (Config.isSplusLog) {
			Log.v(tag, msg);
		}
	}
}
