/*
 * Turns a user-verification request bean into a flat map of string parameters for the network
 * layer. It first checks that product id, user id, username and token are all non-empty, then puts
 * them under keys named by UserVerifyFieldsConstant.RequestBean constants and adds a fixed SDK
 * version value.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class UserVerifyParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> {
	
	/**
	 * Sent unchanged as the sdkver parameter on every map this class builds.
	 */
	private static String sdkversion = "210";

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorUserVerifyRequestBean netRequestDomainBean) throws Exception {
		String productId = netRequestDomainBean.getProductId();
		String userId = netRequestDomainBean.getUserId();
		String username = netRequestDomainBean.getUsername();
		
		String token = netRequestDomainBean.getToken();
		// TextUtils.isEmpty is true for both null and "", so one missing field throws an Exception
		// with a localized resource message before any map is built.
		if (TextUtils.isEmpty(username) 
				|| TextUtils.isEmpty(token)
				|| TextUtils.isEmpty(productId)
				|| TextUtils.isEmpty(userId)) {
			// TIP： usernameOrVerificationCode不能为空
			throw new Exception(SylatorSDK.getInstance.getApplication()
					.getResources().getString(
							R.string.framework_tips_netRequestBean_valid_test_usernameOrVerificationCodeIsNull));
		}

		Map<String, String> params = new HashMap<String, String>();
		// Keys come from the enum constants' name(), so renaming a constant renames the parameter;
		// userId goes out under the key userid.
		params.put(UserVerifyFieldsConstant.RequestBean.productId.name(), productId);
		params.put(UserVerifyFieldsConstant.RequestBean.userid.name(), userId);
		params.put(UserVerifyFieldsConstant.RequestBean.username.name(), username);
		params.put(UserVerifyFieldsConstant.RequestBean.token.name(), token);
		params.put(UserVerifyFieldsConstant.RequestBean.sdkver.name(), sdkversion);

		return params;
	}

}
