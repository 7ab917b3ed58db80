package com.android.splus.sdk.apiinterface;

import org.json.JSONObject;

/**
 * 登录返回的扩展数据 data.ext
 */
public interface LoginExtCallBack {

	/**
	 * Receives the whole JSON object; callers read their own keys from it.
	 */
	public void callBackExt(JSONObject ext);
}
