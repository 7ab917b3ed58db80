/*
 * Connects third-party login to the network engine. The URL comes from the static table, one
 * reused stateless strategy copies the two request fields into parameters, and the response is
 * parsed into the shared login bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 第三方登录接口: 响应为平台账号的用户信息 (用户名以 @平台名 结尾)
 */
public final class ThirdPartyLoginDomainBeanHelper implements IDomainBeanHelper<SylatorThirdPartyLoginRequestBean, SylatorLoginRespondBean> {

    private final ThirdPartyLoginParseNetRequestDomainBeanToDD parseStrategy = new ThirdPartyLoginParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.thirdPartyLoginUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorThirdPartyLoginRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorLoginRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // uid, uname and token must all be present. A missing key makes getString throw
        // JSONException, and the parse fails.
        return new SylatorLoginRespondBean(data.getString("uid"), data.getString("uname"), data.getString("token"));
    }
}
