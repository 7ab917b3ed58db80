/*
 * Copies the request bean's JSON data and platform name into the "jsondata" and "platform"
 * parameters without any check. Null or empty values go into the map as they are.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class ThirdPartyLoginParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorThirdPartyLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorThirdPartyLoginRequestBean netRequestDomainBean) throws Exception {
		Map<String, String> params = new HashMap<String, String>();
		params.put("jsondata", netRequestDomainBean.getJsonData());
		params.put("platform", netRequestDomainBean.getPlatform());
		return params;
	}
}
