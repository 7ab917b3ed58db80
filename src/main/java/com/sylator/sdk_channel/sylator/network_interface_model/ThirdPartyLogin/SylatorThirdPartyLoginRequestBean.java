/*
 * Immutable pair for one third-party login: a JSON string describing the outside account and the
 * platform name. Both are copied unchanged into the request parameters.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin;

/**
 * 第三方登录请求 (第三方账号信息JSON + 平台名, 如 "facebook")
 */
public final class SylatorThirdPartyLoginRequestBean {

    private final String jsonData;
    private final String platform;

    public SylatorThirdPartyLoginRequestBean(String jsonData, String platform) {
        this.jsonData = jsonData;
        this.platform = platform;
    }

    public String getJsonData() {
        return jsonData;
    }

    public String getPlatform() {
        return platform;
    }

    @Override
    public String toString() {
        // Only the platform is printed; the JSON data is left out.
        return "SylatorThirdPartyLoginRequestBean [platform=" + platform + "]";
    }
}
