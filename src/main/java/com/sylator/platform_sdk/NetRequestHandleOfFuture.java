/*
 * Wraps the FutureTask that runs an SDK command so it can be returned as an INetRequestHandle. The
 * handle only stores the task.
 */
package com.sylator.platform_sdk;

import com.sylator.simple_network_engine.net_layer.INetRequestHandle;

import java.util.concurrent.FutureTask;

/**
 * 包装SDK指令的 FutureTask 的请求句柄
 */
final class NetRequestHandleOfFuture<V> implements INetRequestHandle {

    private final FutureTask<V> future;

    NetRequestHandleOfFuture(FutureTask<V> future) {
        this.future = future;
    }
}
