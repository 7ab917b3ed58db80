/*
 * Turns server response text into a JSONObject; malformed text raises JSONException to the caller.
 */
package com.android.splus.sdk.apiinterface;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 把服务器返回的文本解析为 JSONObject
 */
public class LoginParser {

	public JSONObject parseJSON(String text) throws JSONException {
		return new JSONObject(text);
	}
}
