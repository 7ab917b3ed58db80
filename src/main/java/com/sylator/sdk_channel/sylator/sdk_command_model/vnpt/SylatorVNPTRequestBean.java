/*
 * Serializable value holder for a VNPT card purchase request. The partner order id, goods name and
 * server id are fixed at construction. The goods id, currency, price and extra parameters are set
 * afterwards through setters. VNPTPayActivity reads the goods id and the partner order id from it.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import java.io.Serializable;

public class SylatorVNPTRequestBean implements Serializable
{
	/**
	 * Kept fixed so that serialized instances stay readable as long as the field layout is
	 * compatible.
	 */
	private static final long	serialVersionUID	= 44592737653096604L;
	
	private String partenerOrderID;
	private String goodsName;
	private String serverID;
	
	private String goodsId;
	
	private String currency;
	private String price;
	private String extraParameters;
	
	/**
	 * Only these three values are set here. The four setter-backed fields stay null until they are
	 * assigned.
	 */
	public SylatorVNPTRequestBean(String partenerOrderID, String goodsName, String serverID)
	{
		super();
		this.partenerOrderID = partenerOrderID;
		this.goodsName = goodsName;
		this.serverID = serverID;
	}
	
	public String getExtraParameters()
	{
		return extraParameters;
	}
	
	public void setExtraParameters(String extraParameters)
	{
		this.extraParameters = extraParameters;
	}
	
	public String getCurrency()
	{
		return currency;
	}
	
	public void setCurrency(String currency)
	{
		this.currency = currency;
	}
	
	public String getPrice()
	{
		return price;
	}
	
	public void setPrice(String price)
	{
		this.price = price;
	}
	
	public String getGoodsId()
	{
		return goodsId;
	}
	
	public void setGoodsId(String goodsId)
	{
		this.goodsId = goodsId;
	}
	
	public String getPartenerOrderID()
	{
		return partenerOrderID;
	}
	
	public String getGoodsName()
	{
		return goodsName;
	}
	
	public String getServerID()
	{
		return serverID;
	}
	
	@Override
	public String toString()
	{
		// Lists all seven fields, and unset ones print as "null".
		return "SylatorVNPTRequestBean [partenerOrderID=" + partenerOrderID + ", goodsName=" + goodsName + ", serverID=" + serverID + ", goodsId=" + goodsId + ", currency=" + currency
				+ ", price=" + price + ", extraParameters=" + extraParameters + "]";
	}
}
