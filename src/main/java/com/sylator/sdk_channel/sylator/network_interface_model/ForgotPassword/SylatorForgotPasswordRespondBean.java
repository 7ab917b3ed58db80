package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

/**
 * 忘记密码响应 (服务器已受理, 无数据)
 */
public final class SylatorForgotPasswordRespondBean {
}
