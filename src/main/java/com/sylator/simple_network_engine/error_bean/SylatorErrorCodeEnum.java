/*
 * Client-side error codes, each a negative number from -100 downward paired with default English
 * text. RechargeActivity passes the cancel text on as is, while other callers supply their own
 * message with the code.
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * 客户端错误码
 */
public enum SylatorErrorCodeEnum {
    // 初始化失败
    kErrorCodeEnum_Init_Error(-100, "SDK init failed"),
    // 用户取消
    kErrorCodeEnum_User_Canceled_Error(-101, "User canceled"),
    // 渠道支付SDK错误
    kErrorCodeEnum_Channel_Pay_SDK_Error(-102, "Channel SDK error"),
    // 客户端错误
    kErrorCodeEnum_Client_Error(-103, "Client error");

    private final int code;
    private final String message;

    SylatorErrorCodeEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
