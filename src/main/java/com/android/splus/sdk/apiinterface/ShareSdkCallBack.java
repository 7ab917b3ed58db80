package com.android.splus.sdk.apiinterface;

/**
 * 分享回调
 */
public interface ShareSdkCallBack {
}
