/*
 * Immutable holder of the account name for one forgot-password call. toString prints that name,
 * and validation happens only in the parse strategy.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

/**
 * 忘记密码请求 (账号)
 */
public final class SylatorForgotPasswordRequestBean {

    private final String username;

    public SylatorForgotPasswordRequestBean(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    @Override
    public String toString() {
        return "SylatorForgotPasswordRequestBean [username=" + username + "]";
    }
}
