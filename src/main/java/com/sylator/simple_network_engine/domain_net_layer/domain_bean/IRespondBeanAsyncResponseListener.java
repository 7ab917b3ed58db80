/*
 * SimpleNetworkEngineSingleton calls exactly one of these per request, on the main thread.
 */
package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

/**
 * 业务请求的异步结果回调
 */
public interface IRespondBeanAsyncResponseListener<V> {

    void onSuccess(V respondBean);

    void onFailure(SylatorErrorBean errorBean);
}
