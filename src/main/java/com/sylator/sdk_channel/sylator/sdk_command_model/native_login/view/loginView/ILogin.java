/*
 * Callbacks from LoginView, one per button. Only login carries data: a request whose username and
 * password were checked to be non-empty.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.loginView;

import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;

/**
 * 登录界面的操作回调
 */
public interface ILogin {

    void tryGame();

    void register();

    void loginForgotPasswort();

    void login(SylatorLoginRequestBean loginRequestBean);

    void facebookLogin();
}
