package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

/**
 * 修改密码响应 (无数据)
 */
public final class SylatorChangePasswordRespondBean {
}
