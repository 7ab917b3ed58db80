/*
 * Immutable holder for the username and password entered on the login screen, read by the login
 * parameter strategy.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

/**
 * 账号登录请求 (用户名 + 密码)
 */
public final class SylatorLoginRequestBean {

    private final String username;
    private final String password;

    public SylatorLoginRequestBean(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    @Override
    public String toString() {
        // Leaves the password out of the printed text.
        return "SylatorLoginRequestBean [username=" + username + "]";
    }
}
