package com.android.splus.sdk.apiinterface;

/**
 * 初始化回调：成功 6001，失败 6002
 */
public interface InitCallBack {

	public void initSuccess(int code, String msg);

	/**
	 * The failure path; 6002 arrives here, never through initSuccess.
	 */
	public void initFaile(int code, String msg);
}
