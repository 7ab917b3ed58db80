/*
 * Callbacks from ChangePasswordView: submitChange receives non-empty old and new passwords, and
 * cancel reports the cancel button.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.changePasswordView;

import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;

/**
 * 修改密码界面的操作回调
 */
public interface IChangePassword {

    void submitChange(SylatorChangePasswordRequestBean changePasswordRequestBean);

    void cancel();
}
