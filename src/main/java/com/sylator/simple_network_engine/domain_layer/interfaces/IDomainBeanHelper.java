package com.sylator.simple_network_engine.domain_layer.interfaces;

import org.json.JSONObject;

/**
 * 一个网络接口的辅助类: 接口地址, 请求Bean -> 请求参数, 服务器返回的 data -> 响应Bean
 *
 * @param <K> 请求业务Bean
 * @param <V> 响应业务Bean
 */
public interface IDomainBeanHelper<K, V> {

    String getUrl();

    IParseNetRequestDomainBeanToDataDictionary<K> getParseNetRequestDomainBeanToDataDictionaryStrategy();

    /**
     * @param data 服务器返回的 "data" 对象 (可能为空对象)
     */
    V parseNetRespondDataToRespondBean(JSONObject data) throws Exception;
}
