/*
 * Validates a change-password request against the current login state and builds the form
 * parameters. Checks run in a fixed order: logged-in user, then old password, then new password.
 * Only the first failure is reported, as an Exception carrying the localized tip text. The
 * username and token come from the stored login info, not from the request bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import android.text.TextUtils;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import java.util.HashMap;
import java.util.Map;

final class ChangePasswordParseNetRequestDomainBeanToDD implements
		IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> {

	@Override
	public Map<String, String> parseNetRequestBeanToDataDictionary(
			SylatorChangePasswordRequestBean netRequestDomainBean) throws Exception {
		// 0 means no error. Each failed check stores a string resource id instead, and Android
		// resource ids are never 0.
		int tip = 0;
		SylatorLoginRespondBean userLoginInfo = SylatorSDK.getInstance.getUserLoginInfo();
		if (userLoginInfo == null) {
			// TIP: 先登录, 再修改密码
			tip = R.string.framework_tips_netRequestBean_valid_test_FirstLoginSecondChangePassword;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getOldPassword())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_OldPasswordIsNull;
		} else if (TextUtils.isEmpty(netRequestDomainBean.getNewPassword())) {
			tip = R.string.framework_tips_netRequestBean_valid_test_NewPasswordIsNull;
		}
		// Throwing here also stops the later userLoginInfo calls from running when nobody is
		// logged in.
		if (tip != 0) {
			throw new Exception(SylatorSDK.getInstance.getApplication().getResources().getString(tip));
		}

		// Example: stored user "a" with token "t", old "p1" and new "p2" give {username=a,
		// token=t, oldpassword=p1, newpassword=p2}.
		Map<String, String> params = new HashMap<String, String>();
		params.put("username", userLoginInfo.getUname());
		params.put("token", userLoginInfo.getToken());
		params.put("oldpassword", netRequestDomainBean.getOldPassword());
		params.put("newpassword", netRequestDomainBean.getNewPassword());
		return params;
	}
}
