/*
 * Static helpers that report app and SDK identity and move small data in and out of storage.
 * Versions and the package name come from the activity and its PackageManager. String maps are
 * written to and read from private SharedPreferences, and an optional properties file is loaded
 * from assets. The methods share no state; each works only on the Context or Activity passed in.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;

public class AppSdkInfoUtil {

	/** assets 中的 Splus 服务器配置：splusGameServer、splusLogServer */
	public static final String WEBSITE_FILENAME = "splus_website.properties";

	/**
	 * Both arguments are ignored; the result is always the constant APIConstants.Splus_Version.
	 */
	public static String getSDKVersion(Activity activity, String partner) {
		return APIConstants.Splus_Version;
	}

	public static String getGameVersion(Activity activity) {
		try {
			return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// An unknown package gives an empty string rather than null.
			return "";
		}
	}

	public static String getBundleId(Activity activity) {
		return activity.getPackageName();
	}

	public static void saveSharedPreferences(Context context, String name, Map<String, Object> values) {
		SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
		for (Map.Entry<String, Object> entry : values.entrySet()) {
			// Every value is stored as a string through String.valueOf, so a null value is saved
			// as the text "null" and a number such as 5 comes back as "5", which the reader must
			// parse.
			editor.putString(entry.getKey(), String.valueOf(entry.getValue()));
		}
		// commit writes synchronously before returning.
		editor.commit();
	}

	public static SharedPreferences getSharedPreferences(Activity activity, String name) {
		return activity.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	/** 读取 assets/splus_website.properties，没有该文件时返回 null */
	public static Properties getSplusSdkWebsite(Activity activity) {
		try {
			// A missing file makes open throw IOException, which the catch below turns into null;
			// a read error during load ends the same way.
			InputStream in = activity.getAssets().open(WEBSITE_FILENAME);
			try {
				Properties properties = new Properties();
				properties.load(in);
				return properties;
			} finally {
				// The finally block closes the stream whether load succeeds or throws.
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
