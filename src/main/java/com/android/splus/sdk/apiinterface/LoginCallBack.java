package com.android.splus.sdk.apiinterface;

/**
 * 登录回调：失败 8002，取消 8003
 */
public interface LoginCallBack {

	/**
	 * Called only on success; failure 8002 and cancel 8003 both arrive through loginFaile.
	 */
	public void loginSuccess(UserAccount userAccount);

	public void loginFaile(int code, String msg);
}
