/*
 * Immutable, Serializable record of one completed payment, which the payment callback command
 * stores on the device and sends to the server. Every field is a String, including count and
 * amount, so no number format is enforced here; the parameter strategy requires only uid, uname
 * and partnerOrderID to be non-empty.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import java.io.Serializable;

/**
 * 支付完成后通知平台服务器 (保存在设备上, 直到服务器确认)
 */
public final class SylatorPaymentCallBackRequestBean implements Serializable {

    private final String uid;
    private final String uname;
    // 支付凭证
    private final String receipt;
    /**
     * Sent as transid.
     */
    private final String transactionId;
    private final String goodsId;
    private final String count;
    // 平台订单id
    private final String platformOrderID;
    // 合作商订单id
    private final String partnerOrderID;
    private final String amount;
    private final String currency;

    /**
     * The arguments are positional and all of them are Strings, so swapping two (for instance
     * platformOrderID and partnerOrderID) still compiles; keep call sites in this order.
     */
    public SylatorPaymentCallBackRequestBean(String uid, String uname, String receipt, String transactionId,
                                             String goodsId, String count, String platformOrderID,
                                             String partnerOrderID, String amount, String currency) {
        this.uid = uid;
        this.uname = uname;
        this.receipt = receipt;
        this.transactionId = transactionId;
        this.goodsId = goodsId;
        this.count = count;
        this.platformOrderID = platformOrderID;
        this.partnerOrderID = partnerOrderID;
        this.amount = amount;
        this.currency = currency;
    }

    public String getUid() {
        return uid;
    }

    public String getUname() {
        return uname;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCount() {
        return count;
    }

    public String getPlatformOrderID() {
        return platformOrderID;
    }

    public String getPartnerOrderID() {
        return partnerOrderID;
    }

    public String getAmount() {
        return amount;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        // Prints every field except receipt and count.
        return "SylatorPaymentCallBackRequestBean [uid=" + uid + ", uname=" + uname + ", transactionId=" + transactionId
                + ", goodsId=" + goodsId + ", platformOrderID=" + platformOrderID + ", partnerOrderID=" + partnerOrderID
                + ", amount=" + amount + ", currency=" + currency + "]";
    }
}
