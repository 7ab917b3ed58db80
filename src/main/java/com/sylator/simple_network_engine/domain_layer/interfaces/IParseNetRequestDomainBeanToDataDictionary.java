/*
 * Turns a request bean into POST form parameters; SimpleNetworkEngineSingleton reports any
 * exception thrown here as client error -103 with the exception's message.
 */
package com.sylator.simple_network_engine.domain_layer.interfaces;

import java.util.Map;

/**
 * 把请求业务Bean转换成网络请求参数字典
 */
public interface IParseNetRequestDomainBeanToDataDictionary<T> {

    Map<String, String> parseNetRequestBeanToDataDictionary(T netRequestDomainBean) throws Exception;
}
