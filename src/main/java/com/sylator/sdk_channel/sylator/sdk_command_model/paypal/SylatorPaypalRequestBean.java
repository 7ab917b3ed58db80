/*
 * PayPal request built by RechargeActivity, run through SylatorSDK to PaypalCommand and then
 * passed on as an Intent extra, which is why it is Serializable. Order id, goods name and server
 * id are fixed at construction; goods id, price, currency, extra parameters and the platform order
 * id are set later.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import java.io.Serializable;

public class SylatorPaypalRequestBean implements Serializable {

	/**
	 * A fixed id keeps serialized copies readable while the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String partenerOrderID;
	private String goodsName;
	private String serverID;

	private String goodsId;
	/**
	 * RechargeActivity fills this from the "EAgame.paypal.currency" manifest meta-data.
	 */
	private String currency;
	/**
	 * A string copied unchanged from the native-pay request.
	 */
	private String price;
	private String extraParameters;
	// 平台订单id (PaypalCommand 获取后设置)
	private String sylatorOrderID;

	public SylatorPaypalRequestBean(String partenerOrderID, String goodsName, String serverID) {
		super();
		this.partenerOrderID = partenerOrderID;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}

	public String getExtraParameters() {
		return extraParameters;
	}

	public void setExtraParameters(String extraParameters) {
		this.extraParameters = extraParameters;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public String getSylatorOrderID() {
		return sylatorOrderID;
	}

	/**
	 * PaypalCommand calls this after a successful order request and before starting the activity;
	 * until then it is null.
	 */
	public void setSylatorOrderID(String sylatorOrderID) {
		this.sylatorOrderID = sylatorOrderID;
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

	@Override
	public String toString() {
		// Lists all eight fields, including unset ones as null.
		return "SylatorPaypalRequestBean [partenerOrderID=" + partenerOrderID + ", goodsName=" + goodsName
				+ ", serverID=" + serverID + ", goodsId=" + goodsId + ", currency=" + currency + ", price=" + price
				+ ", extraParameters=" + extraParameters + ", sylatorOrderID=" + sylatorOrderID + "]";
	}
}
