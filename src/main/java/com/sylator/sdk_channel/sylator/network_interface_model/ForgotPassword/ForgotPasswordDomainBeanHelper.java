/*
 * Connects the forgot-password call to the network engine. The URL is read from the static URL
 * table, request beans go through one reused parse strategy, and the response becomes an empty
 * result bean without reading the JSON data. Only the account name is sent, and no login state is
 * needed.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 忘记密码接口: 服务器受理找回密码
 */
public final class ForgotPasswordDomainBeanHelper implements IDomainBeanHelper<SylatorForgotPasswordRequestBean, SylatorForgotPasswordRespondBean> {

    private final ForgotPasswordParseNetRequestDomainBeanToDD parseStrategy = new ForgotPasswordParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        // This is null until URLConfigForSylator.setMainUrlString has run.
        return URLConfigForSylator.forgotPasswordUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorForgotPasswordRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorForgotPasswordRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        return new SylatorForgotPasswordRespondBean();
    }
}
