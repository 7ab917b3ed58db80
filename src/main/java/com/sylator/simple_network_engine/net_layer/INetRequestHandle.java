package com.sylator.simple_network_engine.net_layer;

/**
 * 一个正在执行的请求的句柄
 */
public interface INetRequestHandle {
}
