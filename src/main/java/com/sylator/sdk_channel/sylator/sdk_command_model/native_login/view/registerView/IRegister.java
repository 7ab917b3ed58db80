/*
 * Callbacks from RegisterView: submit receives a request with non-empty username, password and
 * email, and back reports the back button.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.registerView;

import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;

/**
 * 注册界面的操作回调
 */
public interface IRegister {

    void submit(SylatorRegisterRequestBean registerRequestBean);

    void back();
}
