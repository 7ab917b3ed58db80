/*
 * Runs a Upay card payment as an SDKCommand in two asynchronous stages, using the inherited
 * requestBean and context. execute first asks the platform for a platform order id from the
 * partner order id, goods name, server id and extra parameters. On success, upayCall starts the
 * Upay payment with that id. A payment result of 200 leads to sendConfirmToServer, which posts a
 * payment callback and reports success. A failure at any stage ends the command through
 * onSdkFailure, and result code 203 reports nothing.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.upay;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;
import com.galriria.billing.sdk.Upay;
import com.galriria.billing.sdk.UpayCallback;

public class UpayCommand extends SDKCommand<SylatorUPAYRequestBean, SylatorNativePayRespondBean> {

	private final String TAG = getClass().getSimpleName();

	@Override
	protected void execute() {
		DebugLog.i(TAG, "<----------------          开始执行 \"UPAY充值操作\" 指令         --------------->");

		// 把 合作商订单id 发送至 平台，请求生成 平台订单id
		SylatorGetOrderSignatureRequestBean sylatorGetOrderSignatureRequestBean = new SylatorGetOrderSignatureRequestBean(
				"upay", requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
		// Extra parameters are forwarded so the platform can merge them into the order id it
		// generates.
		sylatorGetOrderSignatureRequestBean.setExtraParameters(requestBean.getExtraParameters());
		SylatorSDK.getInstance.requestCommand(context, sylatorGetOrderSignatureRequestBean,
				new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {

					@Override
					public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
						DebugLog.i(TAG, "获取平台订单ID成功, " + respondBean.toString());
						// The Upay payment starts only after the platform order id has arrived, so
						// Upay always receives a platform-issued id.
						upayCall(respondBean);
					}

					@Override
					public void onFailure(SylatorErrorBean errorBean) {
						// 如果 获取平台订单id时失败，终止本指令的执行
						DebugLog.e(TAG, "获取平台订单ID失败, " + errorBean.toString());
						onSdkFailure(TAG, errorBean);
					}
				});

	}

	private void upayCall(final SylatorGetOrderSignatureRespondBean respondBean) {
		// Upay.getInstance may yield null; a payment is attempted only when it does not and the
		// SDK reports Upay as initialized.
		String appId = SylatorSDK.getInstance.getUpayAppId();
		Upay upay = Upay.getInstance(appId);
		if (upay != null && SylatorSDK.getInstance.isUpayIsInitialized()) {
			// The platform order id from the first stage is passed to Upay as the order to pay,
			// with the "card" method.
			upay.pay(context, "card", respondBean.getSylatorOrderID(), new UpayCallback() {

				@Override
				public void onTradeProgress(String goodsKey, String tradeId, int price, int paid, String extra,
						int resultCode) {
				}

				@Override
				public void onPaymentResult(String goodsKey, String tradeId, int resultCode, String errorMsg,
						String extra) {
					// Result code 200 confirms with the callback's tradeId and extra. Code 203
					// reports nothing, so the command stays open. Code 110 fails with the plain
					// message. Any other code fails with the code appended, for example 500 gives
					// the message followed by ",code:500".
					if (resultCode == 200) {
						sendConfirmToServer(tradeId, extra);
					} else if (resultCode == 203) {
						// 203 不做处理
					} else if (resultCode == 110) {
						onSdkFailure(TAG,
								new SylatorErrorBean(
										-1, SylatorSDK.getInstance.getApplication().getResources().getString(
												R.string.toast_upay_payment_failed)));
					} else {
						onSdkFailure(TAG,
								new SylatorErrorBean(-1, SylatorSDK.getInstance.getApplication().getResources()
										.getString(R.string.toast_upay_payment_failed) + ",code:" + resultCode));
					}
				}
			});

		} else {
			// Also reached when no Upay instance exists; the command fails before any payment
			// screen appears.
			onSdkFailure(TAG, new SylatorErrorBean(-1, SylatorSDK.getInstance.getApplication().getResources()
					.getString(R.string.toast_upay_has_not_been_initialized)));
		}

	}

	/**
	 * orderId receives the extra string from the Upay callback and is used as the platform order
	 * id in the callback request.
	 */
	private void sendConfirmToServer(String transId, String orderId) {
		
		// The trade id fills both transaction id slots, and the price and currency are sent as
		// "0.0" and "".
		SylatorPaymentCallBackRequestBean callBackRequestBean = new SylatorPaymentCallBackRequestBean(
				SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance
						.getUserLoginInfo().getUname(), transId, transId, requestBean.getGoodsId(), "1",
				orderId, requestBean.getPartenerOrderID(), "0.0", "");

		// Sent without a listener, so success is reported right away without waiting for the
		// platform's reply.
		SylatorSDK.getInstance.requestCommand(context, callBackRequestBean);
		
		// The order ids are read back from the callback request bean, so the success report
		// matches what was sent to the platform.
		SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(
				requestBean.getGoodsId(), "1", callBackRequestBean.getPlatformOrderID(),
				callBackRequestBean.getPartnerOrderID(), transId);

		// The Upay trade id also serves as the transaction receipt.
		sylatorNativePayRespondBean.setTransactionReceipt(transId);
		onSdkSuccess(sylatorNativePayRespondBean);
	}

}
