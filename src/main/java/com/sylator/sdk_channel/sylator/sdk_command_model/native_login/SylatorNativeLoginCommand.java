/*
 * Shows the login dialog for this command, which the dialog uses to report the logged-in user.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_login;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.toolutils.DebugLog;

/**
 * 登录指令: 在主线程展示登录界面(AccountDialog), 登录成功后由 AccountDialog 回调登录的用户信息
 */
public class SylatorNativeLoginCommand extends SDKCommand<SylatorNativeLoginRequestBean, SylatorLoginRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"展示登录界面\" 指令         --------------->");

        // Posted to the main-thread handler because a dialog must be created and shown on the UI
        // thread, whatever thread execute runs on.
        handlerInMainLooper.post(new Runnable() {
            @Override
            public void run() {
                new AccountDialog(context, SylatorNativeLoginCommand.this, false).show();
            }
        });
    }
}
