/*
 * Immutable holder of the old and new password for one call. Whether either is empty is checked
 * only when the parse strategy builds the parameters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

/**
 * 修改当前登录账号的密码 (旧密码 + 新密码)
 */
public final class SylatorChangePasswordRequestBean {

    private final String oldPassword;
    private final String newPassword;

    public SylatorChangePasswordRequestBean(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
