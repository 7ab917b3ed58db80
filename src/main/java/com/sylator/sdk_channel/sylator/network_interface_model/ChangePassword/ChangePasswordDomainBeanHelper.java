/*
 * Describes the change-password call for the network engine. The URL comes from the static URL
 * table, request beans are turned into form parameters by one reused parse strategy, and the
 * response is reduced to an empty result bean. The JSON data is never read, so the result carries
 * no fields.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_layer.interfaces.IParseNetRequestDomainBeanToDataDictionary;

import org.json.JSONObject;

/**
 * 修改密码接口
 */
public final class ChangePasswordDomainBeanHelper implements IDomainBeanHelper<SylatorChangePasswordRequestBean, SylatorChangePasswordRespondBean> {

    /**
     * The strategy class has no fields, so sharing one instance across every request is harmless.
     */
    private final ChangePasswordParseNetRequestDomainBeanToDD parseStrategy = new ChangePasswordParseNetRequestDomainBeanToDD();

    @Override
    public String getUrl() {
        // Read at call time, so this is null if URLConfigForSylator.setMainUrlString has not run
        // yet.
        return URLConfigForSylator.changePasswordUrl;
    }

    @Override
    public IParseNetRequestDomainBeanToDataDictionary<SylatorChangePasswordRequestBean> getParseNetRequestDomainBeanToDataDictionaryStrategy() {
        return parseStrategy;
    }

    @Override
    public SylatorChangePasswordRespondBean parseNetRespondDataToRespondBean(JSONObject data) throws Exception {
        return new SylatorChangePasswordRespondBean();
    }
}
