/*
 * Returns a new empty map on each call and ignores the request bean, so even a null bean is
 * accepted.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class TryGameLoginParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorTryGameLoginRequestBean netRequestDomainBean) throws Exception {
		// 游客登录没有参数, 由服务器新建游客账号
		return new HashMap<String, String>();
	}
}
