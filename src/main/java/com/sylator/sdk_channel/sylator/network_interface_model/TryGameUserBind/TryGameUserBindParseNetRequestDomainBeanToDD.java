/*
 * Validates a bind request and builds its parameters. Checks run in order: logged-in user, new
 * username, new password, email. The first failure throws an Exception with the localized tip. The
 * stored user's name goes out as "trygameusername" and the new name as "username", so the server
 * receives both.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class TryGameUserBindParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameUserBindRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorTryGameUserBindRequestBean netRequestDomainBean) throws Exception {
		// 0 means no error. Each failed check stores a nonzero string resource id.
		int tip = 0;
		// 绑定的是当前登录的游客账号
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		if (userLoginInfo == null) {
			tip = R.string.framework_tips_netRequestBean_valid_test_tryGameUsernameIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getFormalUsername())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_formalUsernameIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getFormalPassword())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_formalPasswordIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getEmail())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_EmailIsNull;
		}
		// Throwing here keeps the later userLoginInfo calls from running when it is null.
		if (tip != 0) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(tip));
		}

		// Example: stored user "g1" with token "t" and new values "u1", "p1", "e1" give
		// trygameusername=g1, token=t, username=u1, password=p1, email=e1.
		Map<String, String> params = new HashMap<String, String>();
		params.put("trygameusername", userLoginInfo.getUname());
		params.put("token", userLoginInfo.getToken());
		params.put("username", netRequestDomainBean.getFormalUsername());
		params.put("password", netRequestDomainBean.getFormalPassword());
		params.put("email", netRequestDomainBean.getEmail());
		return params;
	}
}
