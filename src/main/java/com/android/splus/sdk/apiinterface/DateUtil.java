/*
 * Converts the system clock to whole Unix seconds, dropping the milliseconds by integer division.
 */
package com.android.splus.sdk.apiinterface;

public class DateUtil {

	/** 当前 Unix 时间（秒） */
	public static long getUnixTime() {
		return System.currentTimeMillis() / 1000;
	}
}
