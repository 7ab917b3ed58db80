/*
 * Connects the guest-to-account bind to the network engine. The URL comes from the static table,
 * one reused stateless strategy combines the stored login info with the new account fields, and
 * the response is parsed into the shared login bean.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 游客账号绑定接口: 游客账号变为正式账号, 响应为绑定后的用户信息
 */
public final class TryGameUserBindDomainBeanHelper implements IDomainBeanHelper<SylatorTryGameUserBindRequestBean, SylatorLoginRespondBean> {

    private final TryGameUserBindParseNetRequestDomainBeanToDD parseStrategy = new TryGameUserBindParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        return URLConfigForSylator.tryGameUserBindUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorTryGameUserBindRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorLoginRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        // The uid, uname and token here are the server's post-bind values. All three keys must be
        // present, or getString throws.
        return new SylatorLoginRespondBean(data.getString("uid"), data.getString("uname"), data.getString("token"));
    }
}
