/*
 * Describes the account login interface to the network engine. It supplies the login URL, a
 * strategy that turns a SylatorLoginRequestBean into request parameters, and a parser that builds
 * a SylatorLoginRespondBean from the response JSON.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 账号登录接口: 响应为登录的用户信息
 */
public final class LoginDomainBeanHelper implements IDomainBeanHelper<SylatorLoginRequestBean, SylatorLoginRespondBean> {

    /**
     * The strategy class has no fields, so one instance is created per helper and returned on
     * every call.
     */
    private final LoginParseNetRequestDomainBeanToDD parseStrategy = new LoginParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.loginUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorLoginRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorLoginRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // getString throws a JSONException when uid, uname or token is absent, so such a response
        // fails instead of yielding a partial bean.
        return new SylatorLoginRespondBean(data.getString("uid"), data.getString("uname"), data.getString("token"));
    }
}
