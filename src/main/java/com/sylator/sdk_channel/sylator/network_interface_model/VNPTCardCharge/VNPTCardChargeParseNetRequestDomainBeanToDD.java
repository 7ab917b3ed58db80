/*
 * Checks the seri and mathe fields, then copies seven request bean fields into the parameter map.
 * The seri check runs first, so when both are empty its tip is the one thrown. Unlike the order
 * strategy, product id, uid and token come from the request bean, not from the SDK's stored state.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class VNPTCardChargeParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorVNPTCardChargeRequestBean> {
	
	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorVNPTCardChargeRequestBean netRequestDomainBean) throws Exception {
		// TIP: 卡序列号和卡密码不能为空
		if (TextUtils.isEmpty(netRequestDomainBean.getSeri())) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_vnpt_serial_miss));
		}
		if (TextUtils.isEmpty(netRequestDomainBean.getMathe())) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_vnpt_pin_miss));
		}
		// No other field is checked, so a null uid, token or MNCC goes into the map as null.
		Map<String, String> params = new HashMap<String, String>();
		params.put("productId", netRequestDomainBean.getProductId());
		params.put("uid", netRequestDomainBean.getUid());
		params.put("token", netRequestDomainBean.getToken());
		params.put("seri", netRequestDomainBean.getSeri());
		params.put("mathe", netRequestDomainBean.getMathe());
		params.put("MNCC", netRequestDomainBean.getMNCC());
		params.put("platformOrderID", netRequestDomainBean.getPlatformOrderID());
		return params;
	}
}
