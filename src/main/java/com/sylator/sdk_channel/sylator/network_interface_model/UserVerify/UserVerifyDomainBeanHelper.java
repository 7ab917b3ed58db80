/*
 * Connects token verification to the network engine. The result is a plain String, the username
 * read from the response, rather than a bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 用户验证接口: 响应为服务器确认的用户名
 */
public final class UserVerifyDomainBeanHelper implements IDomainBeanHelper<SylatorUserVerifyRequestBean, String> {

    private final UserVerifyParseNetRequestDomainBeanToDD parseStrategy = new UserVerifyParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.userVerifyUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorUserVerifyRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public String parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // optString returns "" when "username" is missing. Unlike the getString-based helpers,
        // this never throws on a missing key; callers get an empty name instead.
        return data.optString("username");
    }
}
