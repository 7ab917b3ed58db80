/*
 * Immutable code and message pair, holding either a client code from SylatorErrorCodeEnum or the
 * server's own non-zero code with its "msg".
 */
package com.sylator.simple_network_engine.error_bean;

/**
 * 错误信息 (错误码 + 错误描述)
 */
public class SylatorErrorBean {

    private final int code;
    private final String msg;

    public SylatorErrorBean(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "SylatorErrorBean [code=" + code + ", msg=" + msg + "]";
    }
}
