/*
 * Checks that a login request has both a username and a password, then converts it into the
 * username/password parameter map sent to the login URL.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class LoginParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorLoginRequestBean netRequestDomainBean) throws Exception {
		// Zero means no error, since Android resource ids are never zero. Username is tested
		// first, so when both fields are empty only the username message is thrown, as a localized
		// Exception.
		int tip = 0;
		if (TextUtils.isEmpty(netRequestDomainBean.getUsername())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_UsernameIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getPassword())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_PasswordIsNull;
		}
		if (tip != 0) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(tip));
		}

		Map<String, String> params = new HashMap<String, String>();
		params.put("username", netRequestDomainBean.getUsername());
		params.put("password", netRequestDomainBean.getPassword());
		return params;
	}
}
