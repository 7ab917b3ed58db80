package com.sylator.simple_network_engine.net_layer;

/**
 * 请求未能启动时返回的空句柄 (Null Object)
 */
public class NetRequestHandleNilObject implements INetRequestHandle {
}
