/*
 * Starts the Facebook login by opening FBActivity, handing it this command through a static field
 * so the activity has a command to report back on.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.facebook;

import android.content.Intent;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.toolutils.DebugLog;

/**
 * Facebook登录指令: 打开 FBActivity, 由它完成 Facebook 登录和平台的第三方登录, 并回调结果
 */
public class FacebookCommand extends SDKCommand<SylatorFacebookLoginRequestBean, SylatorLoginRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"Facebook登录\" 指令         --------------->");

        // Set before startActivity so the field already holds this command when the activity runs.
        // Because the field is static, it keeps only the latest command.
        FBActivity.facebookCommand = this;
        context.startActivity(new Intent(context, FBActivity.class));
    }
}
