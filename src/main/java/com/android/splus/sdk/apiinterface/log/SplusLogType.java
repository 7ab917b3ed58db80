/*
 * String constants used as log codes: level codes "1" to "3", each followed by the three-digit
 * type codes listed beneath it.
 */
package com.android.splus.sdk.apiinterface.log;

public class SplusLogType {

	// SharedPreferences的文件名称
	public static final String LOG_NAME = "spluslog";

	public static final String LOG_LEVEL_EXCEPTION = "1";
	public static final String EXCEPTION_LOG = "100";

	public static final String LOG_LEVEL_REQUEST = "2";
	/**
	 * Failure codes starting with 1 carry the PARTNER prefix; those starting with 2 carry the SDK
	 * prefix.
	 */
	public static final String PARTNER_ACTIVE_FAIL = "101";
	public static final String PARTNER_LOGIN_FAIL = "102";
	public static final String PARTNER_SWITACCOUNT_FAIL = "103";
	public static final String PARTNER_RECHARGE_FAIL = "104";
	public static final String SDK_ACTIVE_FAIL = "201";
	public static final String SDK_LOGIN_FAIL = "202";
	public static final String SDK_RECHARGE_FAIL = "203";

	public static final String LOG_LEVEL_OTHER = "3";

}
