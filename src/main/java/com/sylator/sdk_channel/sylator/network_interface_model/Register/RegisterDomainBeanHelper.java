/*
 * Connects registration to the network engine. The response is parsed into the same login bean
 * that login, guest login and bind produce, so a successful registration yields uid, uname and
 * token directly.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.Register;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 注册接口: 注册成功即登录, 响应为登录的用户信息
 */
public final class RegisterDomainBeanHelper implements IDomainBeanHelper<SylatorRegisterRequestBean, SylatorLoginRespondBean> {

    private final RegisterParseNetRequestDomainBeanToDD parseStrategy = new RegisterParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.registerUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorRegisterRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorLoginRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // Each getString throws JSONException if its key is missing, so uid, uname and token must
        // all be present or parsing fails.
        return new SylatorLoginRespondBean(data.getString("uid"), data.getString("uname"), data.getString("token"));
    }
}
