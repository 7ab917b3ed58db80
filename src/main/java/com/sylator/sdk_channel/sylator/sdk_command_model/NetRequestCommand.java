/*
 * Generic command that passes its request bean to the shared network engine and relays the
 * engine's answer to the command's success or failure callbacks, adding no processing of its own.
 * K is the request bean type and V the type of the parsed response.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model;

import com.sylator.platform_sdk.SDKCommand;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * 通用的网络请求指令: 把请求Bean交给网络引擎, 结果转给指令的监听者
 */
public class NetRequestCommand<K, V> extends SDKCommand<K, V> {

    private final String TAG = getClass().getSimpleName();

    public NetRequestCommand() {
    }

    @Override
    protected void execute() {
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(requestBean, new IRespondBeanAsyncResponseListener<V>() {
            @Override
            public void onSuccess(V respondBean) {
                onSdkSuccess(respondBean);
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                onSdkFailure(TAG, errorBean);
            }
        });
    }
}
