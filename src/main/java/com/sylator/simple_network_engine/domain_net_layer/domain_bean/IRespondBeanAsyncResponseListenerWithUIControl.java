/*
 * Adds onBegin and onEnd hooks around a request, on top of the success and failure callbacks.
 */
package com.sylator.simple_network_engine.domain_net_layer.domain_bean;

/**
 * 带UI控制(请求开始/结束)的异步结果回调
 */
public interface IRespondBeanAsyncResponseListenerWithUIControl<V> extends IRespondBeanAsyncResponseListener<V> {

    void onBegin();

    void onEnd();
}
