/*
 * Groups five enum constants under RequestBean. The private constructor keeps the outer class from
 * being instantiated.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

/**
 * UserVerify 接口的字段名
 */
public final class UserVerifyFieldsConstant {

    private UserVerifyFieldsConstant() {
    }

    public enum RequestBean {
        productId,
        userid,
        username,
        token,
        sdkver
    }
}
