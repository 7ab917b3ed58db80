package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

/**
 * 游戏调用的登录请求: 展示SDK的登录界面(AccountDialog)
 */
public final class SylatorNativeLoginRequestBean {
}
