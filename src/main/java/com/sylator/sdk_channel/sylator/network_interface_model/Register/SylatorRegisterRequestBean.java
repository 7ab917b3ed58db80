/*
 * Immutable holder of the username, password and email for one registration call, each passed in
 * as given.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

/**
 * 注册请求 (用户名 + 密码 + 邮箱)
 */
public final class SylatorRegisterRequestBean {

    private final String username;
    private final String password;
    private final String email;

    public SylatorRegisterRequestBean(String username, String password, String email) {
        this.username = username;
        this.password = password;
        this.email = email;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // The password is left out of this text, so printing the bean never shows it.
        return "SylatorRegisterRequestBean [username=" + username + ", email=" + email + "]";
    }
}
