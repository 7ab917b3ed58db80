/*
 * Connects the card charge to the network engine. The URL comes from the static table, a new
 * stateless strategy is made per call, and the response is parsed into transid and amount.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 网络接口: VNPT 充值卡充值
 */
public final class VNPTCardChargeDomainBeanHelper implements
		IDomainBeanHelper<SylatorVNPTCardChargeRequestBean, SylatorVNPTCardChargeRespondBean> {
	
	@Override
	public String getUrl() {
		return URLConfigForSylator.vnptCardChargeUrl;
	}
	
	@Override
	public IParseNetRequestDomainBeanToDataDictionary<SylatorVNPTCardChargeRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
		return new VNPTCardChargeParseNetRequestDomainBeanToDD();
	}
	
	@Override
	public SylatorVNPTCardChargeRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
		// getString throws JSONException if either key is missing, and it turns a numeric amount
		// into text, so 10000 becomes "10000".
		return new SylatorVNPTCardChargeRespondBean(data.getString("transid"), data.getString("amount"));
	}
}
