/*
 * The success result handed to the game, built by RechargeActivity.sendConfirmToServer or returned
 * by a channel command. Only the receipt can change after construction, and here the fields are
 * read only by toString.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

/**
 * 支付完成后回调给游戏的结果
 */
public class SylatorNativePayRespondBean {

    private final String goodsId;
    /**
     * "1" on the paths that build this bean in RechargeActivity.
     */
    private final String count;
    // 平台订单id
    private final String platformOrderID;
    // 合作商(游戏)订单id
    private final String partnerOrderID;
    // 渠道交易id
    private final String transactionId;
    // 交易凭据
    private String transactionReceipt;

    public SylatorNativePayRespondBean(String goodsId, String count, String platformOrderID, String partnerOrderID, String transactionId) {
        this.goodsId = goodsId;
        this.count = count;
        this.platformOrderID = platformOrderID;
        this.partnerOrderID = partnerOrderID;
        this.transactionId = transactionId;
    }

    /**
     * sendConfirmToServer sets this to the same value as the transaction id.
     */
    public void setTransactionReceipt(String transactionReceipt) {
        this.transactionReceipt = transactionReceipt;
    }

    @Override
    public String toString() {
        return "SylatorNativePayRespondBean [goodsId=" + goodsId + ", count=" + count + ", platformOrderID=" + platformOrderID
                + ", partnerOrderID=" + partnerOrderID + ", transactionId=" + transactionId
                + ", transactionReceipt=" + transactionReceipt + "]";
    }
}
