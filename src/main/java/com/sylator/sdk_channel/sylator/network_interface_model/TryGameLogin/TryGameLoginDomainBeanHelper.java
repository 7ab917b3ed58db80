/*
 * Connects guest login to the network engine. Its request bean type comes from the
 * sdk_command_model package, and the strategy never reads it, so no parameters are sent. The URL
 * is read from the static table, and the response becomes the shared login bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 游客登录接口: 服务器新建一个游客账号 (用户名以 @mobile 结尾), 响应为登录的用户信息
 */
public final class TryGameLoginDomainBeanHelper implements IDomainBeanHelper<SylatorTryGameLoginRequestBean, SylatorLoginRespondBean> {

    private final TryGameLoginParseNetRequestDomainBeanToDD parseStrategy = new TryGameLoginParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.tryGameLoginUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameLoginRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorLoginRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // All three keys must be present; getString throws JSONException on a missing one.
        return new SylatorLoginRespondBean(data.getString("uid"), data.getString("uname"), data.getString("token"));
    }
}
