/*
 * Callbacks from BindAccountView: submitBind receives a locally checked bind request, and cancel
 * reports the cancel button.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login.view.bindAccountView;

import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;

/**
 * 绑定游客账号界面的操作回调
 */
public interface IBindAccount {

    void submitBind(SylatorTryGameUserBindRequestBean tryGameUserBindRequestBean);

    void cancel();
}
