/*
 * Connects the order request to the network engine. The URL comes from the static table, a fresh
 * parse strategy is made per call, and the response is parsed by reading the platform order id.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 网络接口: 获取平台订单id
 */
public final class GetOrderSignatureDomainBeanHelper implements
		IDomainBeanHelper<SylatorGetOrderSignatureRequestBean, SylatorGetOrderSignatureRespondBean> {
	
	@Override
	public String getUrl() {
		return URLConfigForSylator.getOrderSignatureUrl;
	}
	
	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
		// A new strategy object is built on each call, unlike helpers that keep one in a field.
		// The strategy has no state, so behaviour is the same either way.
		return new GetOrderSignatureParseNetRequestDomainBeanToDD();
	}
	
	@Override
	public SylatorGetOrderSignatureRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
		// getString throws JSONException when "orderId" is missing, so such a response fails to
		// parse instead of yielding a bean with no id.
		return new SylatorGetOrderSignatureRespondBean(data.getString("orderId"));
	}
}
