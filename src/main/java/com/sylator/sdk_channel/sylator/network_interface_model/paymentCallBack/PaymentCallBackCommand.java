/*
 * Sends a payment notification to the platform server and keeps a stored copy on the device until
 * the server accepts it. The copy is written before the request and removed only in onSuccess, so
 * any failure leaves it stored.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SDKCommand;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * 支付回调指令: 先保存到设备上, 再通知服务器; 服务器确认后删除 (未确认的由定时器重发)
 */
public class PaymentCallBackCommand extends SDKCommand<SylatorPaymentCallBackRequestBean, String> {

    private final String TAG = getClass().getSimpleName();

    @Override
    protected void execute() {
        // Saved before the request starts, so the stored copy already exists if the request fails.
        GlobalDataCacheForNeedSaveToDisk.savePaymentCallBack(requestBean);
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<String>() {
            @Override
            public void onSuccess(String respondBean) {
                GlobalDataCacheForNeedSaveToDisk.removePaymentCallBack(requestBean);
                onSdkSuccess(respondBean);
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                // The stored copy is kept here; only the error is reported.
                onSdkFailure(TAG, errorBean);
            }
        });
    }
}
