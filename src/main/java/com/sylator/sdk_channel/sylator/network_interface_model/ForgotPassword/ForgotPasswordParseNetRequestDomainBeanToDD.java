/*
 * Turns a forgot-password request into a one-entry parameter map. A null or empty username is
 * rejected with an Exception carrying the localized tip text. Nothing here reads the stored login
 * info, so it works before any login.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class ForgotPasswordParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorForgotPasswordRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorForgotPasswordRequestBean netRequestDomainBean) throws Exception {
		if (TextUtils.isEmpty(netRequestDomainBean.getUsername())) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(
					R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull));
		}

		// Example: username "u1" gives {username=u1}.
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", netRequestDomainBean.getUsername());
		return params;
	}
}
