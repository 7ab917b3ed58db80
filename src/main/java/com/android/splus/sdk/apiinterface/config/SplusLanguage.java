package com.android.splus.sdk.apiinterface.config;

/**
 * 界面文字
 */
public class SplusLanguage {

	/** 登录等待框标题 */
	public static String splusLoginTips = "Thông báo";
	/** 登录等待框内容 */
	public static String splusLoginProing = "Đang đăng nhập...";
}
