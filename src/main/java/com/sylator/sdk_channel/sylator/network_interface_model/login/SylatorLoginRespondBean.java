/*
 * Immutable, Serializable record of the user returned by a successful login: uid, user name and
 * token, filled from the response JSON by LoginDomainBeanHelper.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.login;

import java.io.Serializable;

/**
 * 登录成功后的用户信息
 */
public final class SylatorLoginRespondBean implements Serializable {

    /**
     * When built by LoginDomainBeanHelper, all three values come from getString, so none of them
     * is null.
     */
    private final String uid;
    private final String uname;
    private final String token;

    public SylatorLoginRespondBean(String uid, String uname, String token) {
        this.uid = uid;
        this.uname = uname;
        this.token = token;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getToken() {
        return token;
    }

    @Override
    public String toString() {
        return "SylatorLoginRespondBean [uid=" + uid + ", uname=" + uname + ", token=" + token + "]";
    }
}
