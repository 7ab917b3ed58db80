package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

/**
 * Facebook登录请求
 */
public final class SylatorFacebookLoginRequestBean {
}
