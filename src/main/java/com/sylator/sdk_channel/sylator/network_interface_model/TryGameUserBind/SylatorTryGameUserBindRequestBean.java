/*
 * Immutable holder of the new account name, password and email for binding the current guest
 * login. All three must be non-empty, or the parse strategy throws before any request is sent.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

/**
 * 把当前登录的游客账号绑定为正式账号 (正式用户名 + 密码 + 邮箱)
 */
public final class SylatorTryGameUserBindRequestBean {

    private final String formalUsername;
    private final String formalPassword;
    private final String email;

    public SylatorTryGameUserBindRequestBean(String formalUsername, String formalPassword, String email) {
        this.formalUsername = formalUsername;
        this.formalPassword = formalPassword;
        this.email = email;
    }

    public String getFormalUsername() {
        return formalUsername;
    }

    public String getFormalPassword() {
        return formalPassword;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        // The password is left out of this text, so printing the bean shows only the name and
        // email.
        return "SylatorTryGameUserBindRequestBean [formalUsername=" + formalUsername + ", email=" + email + "]";
    }
}
