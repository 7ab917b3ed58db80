/*
 * Stand-in for the Chartboost ad SDK (ad service, not rebuilt here).
 * It shows no ads; it records what it is told, in calls(), for tests.
 */
package com.chartboost.sdk;

import android.app.Activity;

import com.chartboost.sdk.Libraries.CBLogging;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chartboost {

	private static final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

	/** For tests only: what the SDK has been told, in order ("startWithAppId YOUR_APP_ID", "onStart", ...). */
	public static List<String> calls() {
		return calls;
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
		calls.add("startWithAppId " + appId + " " + appSignature);
	}

	public static void setLoggingLevel(CBLogging.Level level) {
		calls.add("setLoggingLevel " + level);
	}

	public static void setDelegate(ChartboostDelegate chartboostDelegate) {
		calls.add("setDelegate");
	}

	public static void onCreate(Activity activity) {
		calls.add("onCreate");
	}

	public static void onStart(Activity activity) {
		calls.add("onStart");
	}

	public static void onPause(Activity activity) {
		calls.add("onPause");
	}

	public static void onStop(Activity activity) {
		calls.add("onStop");
	}

	public static void onDestroy(Activity activity) {
		calls.add("onDestroy");
	}
}
