/*
 * Immutable result of the order request, holding the id the helper read from the response's
 * "orderId" key. toString prints it.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**
 * 平台生成的订单
 */
public final class SylatorGetOrderSignatureRespondBean {
	
	// 平台订单id
	private final String sylatorOrderID;
	
	public SylatorGetOrderSignatureRespondBean(String sylatorOrderID) {
		this.sylatorOrderID = sylatorOrderID;
	}
	
	public String getSylatorOrderID() {
		return sylatorOrderID;
	}
	
	@Override
	public String toString() {
		return "SylatorGetOrderSignatureRespondBean [sylatorOrderID=" + sylatorOrderID + "]";
	}
}
