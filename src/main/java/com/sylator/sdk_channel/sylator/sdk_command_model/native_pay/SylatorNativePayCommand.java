/*
 * Starts the recharge screen: it stores itself in RechargeActivity's static field, then starts the
 * activity with its request bean as the "requestBean" extra.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.content.Intent;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.toolutils.DebugLog;

/**
 * 支付指令: 打开充值中心, 由用户选择的渠道的支付结果回调给游戏
 */
public class SylatorNativePayCommand extends SDKCommand<SylatorNativePayRequestBean, SylatorNativePayRespondBean> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        DebugLog.i(TAG, "<----------------          开始执行 \"打开充值中心\" 指令         --------------->");

        // Must precede startActivity so the screen can answer; a second execute before that answer
        // replaces the earlier command, which then gets no result.
        RechargeActivity.nativePayCommand = this;
        Intent intent = new Intent(context, RechargeActivity.class);
        intent.putExtra("requestBean", requestBean);
        context.startActivity(intent);
    }
}
