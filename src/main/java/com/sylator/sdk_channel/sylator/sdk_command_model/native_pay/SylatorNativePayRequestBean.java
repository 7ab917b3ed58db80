/*
 * Carries the game's payment request into RechargeActivity, and is Serializable because it travels
 * as an Intent extra. Five values are fixed at construction, while goods id and extra parameters
 * are optional, set by setters and null until set.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import java.io.Serializable;

/**
 * 游戏调用的支付请求 (打开充值中心)
 */
public class SylatorNativePayRequestBean implements Serializable {

    /**
     * A fixed id keeps serialized copies readable while the fields stay compatible.
     */
    private static final long serialVersionUID = 1L;

    // 用户名
    private final String uname;
    /**
     * Shown on screen and copied into each channel request and platform order request.
     */
    private final String goodsName;
    // 应付金额
    private final String price;
    // 合作商(游戏)订单id
    private final String partenerOrderID;
    /**
     * Copied into every channel request and into the platform order request.
     */
    private final String serverID;

    /**
     * Used as the Google Play product and copied into channel beans and the server confirmation;
     * null if never set.
     */
    private String goodsId;
    /**
     * 需要合并到订单号上面的额外信息
     */
    private String extraParameters;

    /**
     * Stores the values as given, without checks; the MOL path later parses price as a decimal.
     */
    public SylatorNativePayRequestBean(String uname, String goodsName, String price, String partenerOrderID, String serverID) {
        this.uname = uname;
        this.goodsName = goodsName;
        this.price = price;
        this.partenerOrderID = partenerOrderID;
        this.serverID = serverID;
    }

    public String getUname() {
        return uname;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getPrice() {
        return price;
    }

    public String getPartenerOrderID() {
        return partenerOrderID;
    }

    public String getServerID() {
        return serverID;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getExtraParameters() {
        return extraParameters;
    }

    public void setExtraParameters(String extraParameters) {
        this.extraParameters = extraParameters;
    }

    @Override
    public String toString() {
        // Lists all seven fields, including unset ones as null.
        return "SylatorNativePayRequestBean [uname=" + uname + ", goodsName=" + goodsName + ", price=" + price
                + ", partenerOrderID=" + partenerOrderID + ", serverID=" + serverID + ", goodsId=" + goodsId
                + ", extraParameters=" + extraParameters + "]";
    }
}
