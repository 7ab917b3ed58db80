/*
 * Two compile-time boolean flags, both fixed at false; because they are constants, dependent
 * classes must be recompiled to see a change.
 */
package com.android.splus.sdk.apiinterface.config;

/**
 * 
 * @ClassName: Config
 * @Description: 配置信息，用于区别针对是调试还是发布时是否进行log输出控制
 *
 */
public class Config {

	public static final boolean isSplusLog = false;
	public static final boolean isUnityGame = false;
}
