package com.android.splus.sdk.apiinterface;

/**
 * 注销、用户中心的回调
 */
public interface LogoutCallBack {
}
