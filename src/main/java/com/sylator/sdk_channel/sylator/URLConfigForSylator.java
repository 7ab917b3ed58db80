/*
 * Builds every server endpoint URL from one base address read from meta-data and stores each in a
 * public static field that the domain bean helpers read in getUrl. The debug or release key is
 * chosen from the SDK's debug flag. setMainUrlString must run before any request is built; until
 * then each field is null.
 */
package com.sylator.sdk_channel.sylator;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

/**
 * 平台服务器接口地址, 主地址来自 meta-data (Debug / Release 各一个)
 */
public class URLConfigForSylator {

    private static final String MAIN_URL_DEBUG = "Sylator.mainUrl.debug";
    private static final String MAIN_URL_RELEASE = "Sylator.mainUrl.release";

    public static String loginUrl;
    public static String registerUrl;
    public static String tryGameLoginUrl;
    public static String tryGameUserBindUrl;
    public static String changePasswordUrl;
    public static String forgotPasswordUrl;
    public static String thirdPartyLoginUrl;
    public static String userVerifyUrl;
    public static String getOrderSignatureUrl;
    public static String vnptCardChargeUrl;
    public static String paymentCallBackUrl;

    /**
     * Each URL is the base followed by a fixed path. For example, base B gives loginUrl B +
     * "/sylator/login" and vnptCardChargeUrl B + "/sylator/vnptcharge". Calling it again after the
     * debug flag changes rebuilds all eleven fields from the other base.
     */
    public static void setMainUrlString() {
        String mainUrl = ToolsFunctionForThisProgect.getMetaDataString(
                SylatorSDK.getInstance.isDebugModel() ? MAIN_URL_DEBUG : MAIN_URL_RELEASE);
        loginUrl = mainUrl + "/sylator/login";
        registerUrl = mainUrl + "/sylator/register";
        tryGameLoginUrl = mainUrl + "/sylator/trygame";
        tryGameUserBindUrl = mainUrl + "/sylator/bind";
        changePasswordUrl = mainUrl + "/sylator/changepassword";
        forgotPasswordUrl = mainUrl + "/sylator/forgotpassword";
        thirdPartyLoginUrl = mainUrl + "/sylator/thirdpartylogin";
        userVerifyUrl = mainUrl + "/sylator/userverify";
        getOrderSignatureUrl = mainUrl + "/sylator/order";
        vnptCardChargeUrl = mainUrl + "/sylator/vnptcharge";
        paymentCallBackUrl = mainUrl + "/sylator/paymentcallback";
    }
}
