/*
 * Describes the payment callback interface to the network engine: its URL, the strategy that turns
 * a SylatorPaymentCallBackRequestBean into parameters, and how the response becomes a String order
 * id.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 支付回调接口: 响应为服务器确认的平台订单id
 */
public final class PaymentCallBackDomainBeanHelper implements IDomainBeanHelper<SylatorPaymentCallBackRequestBean, String> {

    private final PaymentCallBackParseNetRequestDomainBeanToDD parseStrategy = new PaymentCallBackParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.paymentCallBackUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorPaymentCallBackRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public String parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // optString returns an empty string rather than throwing when orderid is missing, so a
        // reply without it still counts as success.
        return data.optString("orderid");
    }
}
