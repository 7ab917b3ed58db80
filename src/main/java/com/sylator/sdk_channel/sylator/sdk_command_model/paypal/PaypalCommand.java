/*
 * Pays with PayPal in two steps. It first asks the server for a platform order id under the
 * "paypal" channel. On success it stores that id in the request bean, registers itself in
 * PaypalActivity's static field and starts that activity with the bean. On failure it reports the
 * server's error at once and opens no screen.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.content.Intent;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

public class PaypalCommand extends SDKCommand<SylatorPaypalRequestBean, SylatorNativePayRespondBean> {

	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          开始执行 \"Paypal充值操作\" 指令         --------------->");

		// 把 合作商订单id 发送至 平台，请求生成 平台订单id
		SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean(
				"paypal", requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
		// Extra parameters travel with the order request so the server can attach them to the
		// order.
		sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean,
				new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

					@Override
					public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
						DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
						// Set before the bean is put in the intent, so the started activity sees
						// the platform order id.
						requestBean.setSylatorOrderID(respondBean.getSylatorOrderID());
						// Registered before startActivity, in the same order that
						// SylatorNativePayCommand uses for its screen.
						PaypalActivity.paypalCommand = PaypalCommand.this;
						Intent intent = new Intent(context, PaypalActivity.class);
						intent.putExtra("requestBean", requestBean);
						context.startActivity(intent);
					}

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
						// The command's result is the order request's error, unchanged.
						onSdkFailure(TAG, errorBean);
					}
				});
	}
}
