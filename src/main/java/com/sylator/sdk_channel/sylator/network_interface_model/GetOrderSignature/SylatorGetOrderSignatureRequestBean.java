/*
 * Carries one payment order from the game. Channel, partner order id, goods name and server id are
 * fixed at construction. extraParameters is the only mutable field and stays null unless
 * setExtraParameters is called before the request is parsed. toString prints all five fields.
 */
package com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature;

/**
 * 把 合作商订单id 发送至 平台，请求生成 平台订单id
 */
public final class SylatorGetOrderSignatureRequestBean {
	
	// 支付渠道 (upay, vnpt, paypal ...)
	private final String channel;
	private final String partenerOrderID;
	private final String goodsName;
	private final String serverID;
	/**
	 * Null means the parse strategy leaves this key out of the parameters entirely.
	 */
	private String extraParameters;
	
	public SylatorGetOrderSignatureRequestBean(String channel, String partenerOrderID, String goodsName, String serverID) {
		this.channel = channel;
		this.partenerOrderID = partenerOrderID;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}
	
	public String getChannel() {
		return channel;
	}
	
	public String getPartenerOrderID() {
		return partenerOrderID;
	}
	
	public String getGoodsName() {
		return goodsName;
	}
	
	public String getServerID() {
		return serverID;
	}
	
	public String getExtraParameters() {
		return extraParameters;
	}
	
	public void setExtraParameters(String extraParameters) {
		this.extraParameters = extraParameters;
	}
	
	@Override
	public String toString() {
		return "SylatorGetOrderSignatureRequestBean [channel=" + channel + ", partenerOrderID=" + partenerOrderID
				+ ", goodsName=" + goodsName + ", serverID=" + serverID + ", extraParameters=" + extraParameters + "]";
	}
}
