/*
 * Immutable result of a card charge, holding the transid and amount strings the helper reads from
 * the response. The amount stays text and is not parsed as a number here.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge;

/**
 * VNPT 充值卡充值结果
 */
public final class SylatorVNPTCardChargeRespondBean {
	
	// 交易id
	private final String transid;
	// 充值卡面额
	private final String amount;
	
	public SylatorVNPTCardChargeRespondBean(String transid, String amount) {
		this.transid = transid;
		this.amount = amount;
	}
	
	public String getTransid() {
		return transid;
	}
	
	public String getAmount() {
		return amount;
	}
	
	@Override
	public String toString() {
		return "SylatorVNPTCardChargeRespondBean [transid=" + transid + ", amount=" + amount + "]";
	}
}
