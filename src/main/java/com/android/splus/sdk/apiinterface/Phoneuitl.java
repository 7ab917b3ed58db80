/*
 * Reads device details. The model and OS release are captured once from Build as constants, while
 * the Wi-Fi MAC address and the current SSID are queried through WifiManager on each call.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * 手机信息
 */
public class Phoneuitl {

	/** 手机型号、pc端模拟器型号 */
	public static final String MODE = Build.MODEL;
	/** 操作系统版本号 */
	public static final String OSVER = Build.VERSION.RELEASE;

	public static String getLocalMacAddress(Activity activity) {
		// WifiManager is obtained from the application context rather than the activity.
		WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi.getConnectionInfo().getMacAddress();
	}

	/** 当前 wifi 名称，不在 wifi 下时为 null */
	public static String getWifiName(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Returns an SSID only when an active network exists and it is Wi-Fi; no network or a
		// mobile connection gives null.
		if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
			WifiManager wifi = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			// Android usually reports the SSID wrapped in double quotes.
			return wifi.getConnectionInfo().getSSID();
		}
		return null;
	}
}
