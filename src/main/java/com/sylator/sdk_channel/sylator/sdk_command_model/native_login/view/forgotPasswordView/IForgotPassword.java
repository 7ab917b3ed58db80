/*
 * Callbacks from ForgotPasswordView: submit receives a request with a non-empty, trimmed account,
 * and back reports the back button.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.forgotPasswordView;

import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;

/**
 * 忘记密码界面的操作回调
 */
public interface IForgotPassword {

    void submit(SylatorForgotPasswordRequestBean forgotPasswordRequestBean);

    void back();
}
