package com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin;

/**
 * 游客(试玩)登录请求
 */
public final class SylatorTryGameLoginRequestBean {
}
