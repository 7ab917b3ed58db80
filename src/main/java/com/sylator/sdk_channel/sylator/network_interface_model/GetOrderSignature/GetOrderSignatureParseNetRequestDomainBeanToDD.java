/*
 * Validates an order request and builds its parameters from three sources: the product id from the
 * SDK params, uid and token from the stored login info, and the order fields from the request
 * bean. Checks run in a fixed order (login, channel, partner order id, goods name, server id), and
 * the first failure is thrown as an Exception with the localized tip. extraParameters is optional.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class GetOrderSignatureParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorGetOrderSignatureRequestBean> {
	
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorGetOrderSignatureRequestBean netRequestDomainBean) throws Exception {
		// 0 marks no error. A failed check stores a nonzero string resource id.
		int tip = 0;
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		if (userLoginInfo == null) {
			// TIP: 先登录, 再获取订单
			tip = R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondCallGetOrderSignature;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getChannel())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_channelIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getPartenerOrderID())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_partenerOrderIDIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getGoodsName())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_goodsNameIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getServerID())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_serverIDIsNull;
		}
		// Throwing before the map is built keeps userLoginInfo from being dereferenced when it is
		// null.
		if (tip != 0) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(tip));
		}
		
		Map<String, String> params = new HashMap<String, String>();
		params.put("productId", SylatorSDK.getInstance.getSdkParams().getProductId());
		params.put("uid", userLoginInfo.getUid());
		params.put("token", userLoginInfo.getToken());
		params.put("channel", netRequestDomainBean.getChannel());
		params.put("partenerOrderID", netRequestDomainBean.getPartenerOrderID());
		params.put("goodsName", netRequestDomainBean.getGoodsName());
		params.put("serverID", netRequestDomainBean.getServerID());
		// Only null is skipped, so an empty string is still sent. Example: "" adds extraParameters
		// with an empty value, while null leaves the key out, giving 7 entries instead of 8.
		if (netRequestDomainBean.getExtraParameters() != null) {
			params.put("extraParameters", netRequestDomainBean.getExtraParameters());
		}
		return params;
	}
}
