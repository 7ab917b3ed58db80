/*
 * Parses a payment status JSON string into amount, channel, currency, customer, payment id and
 * status fields, and writes them out as request parameters or into an Android Bundle. The
 * constructor hands the same JSON to the superclass and then reads each key only when it is
 * present. toParamMap and toFullParamMap each take the superclass map and add this class's fields
 * through fillParamMap. toQueryString encodes the toParamMap result.
 */
package com.jalbenex.payment.bean;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;

import org.json.JSONObject;

public final class PaymentStatusBean extends BasePaymentBean
{
	private long amount;
	
	private int channelId;
	
	private String currencyCode;
	
	private String customerId;
	
	private String paymentId;
	
	private String paymentStatusCode;
	
	private String paymentStatusDate;
	
	public PaymentStatusBean(String json)
	{
		super(json);
		// A single try covers all parsing, so the first failing key stops it. Fields read before
		// that point keep their values, and the rest stay at 0 or null.
		try
		{
			JSONObject jSONObject = new JSONObject(json);
			if(jSONObject.has("amount"))
			{
				amount = jSONObject.getLong("amount");
			}
			if(jSONObject.has("channelId"))
			{
				channelId = jSONObject.getInt("channelId");
			}
			if(jSONObject.has("currencyCode"))
			{
				currencyCode = jSONObject.getString("currencyCode");
			}
			if(jSONObject.has("customerId"))
			{
				customerId = jSONObject.getString("customerId");
			}
			if(jSONObject.has("paymentId"))
			{
				paymentId = jSONObject.getString("paymentId");
			}
			if(jSONObject.has("paymentStatusCode"))
			{
				paymentStatusCode = jSONObject.getString("paymentStatusCode");
			}
			if(jSONObject.has("paymentStatusDate"))
			{
				paymentStatusDate = jSONObject.getString("paymentStatusDate");
			}
			return;
		}catch(Exception e)
		{
			return;
		}
	}
	
	/**
	 * String fields are added only when non-empty, but amount and channelId are always added as
	 * decimal strings, so an absent amount is sent as "0". A null map is ignored.
	 */
	private void fillParamMap(HashMap hashMap)
	{
		if(hashMap != null)
		{
			if(!TextUtils.isEmpty(paymentId))
			{
				hashMap.put("paymentId", paymentId);
			}
			if(!TextUtils.isEmpty(currencyCode))
			{
				hashMap.put("currencyCode", currencyCode);
			}
			hashMap.put("amount", String.valueOf(amount));
			hashMap.put("channelId", String.valueOf(channelId));
			if(!TextUtils.isEmpty(paymentStatusCode))
			{
				hashMap.put("paymentStatusCode", paymentStatusCode);
			}
			if(!TextUtils.isEmpty(paymentStatusDate))
			{
				hashMap.put("paymentStatusDate", paymentStatusDate);
			}
			if(!TextUtils.isEmpty(customerId))
			{
				hashMap.put("customerId", customerId);
			}
		}
	}
	
	public final long getAmount()
	{
		return amount;
	}
	
	public final String getCurrencyCode()
	{
		return currencyCode;
	}
	
	public final String getPaymentStatusCode()
	{
		return paymentStatusCode;
	}
	
	private String getPaymentStatusDate()
	{
		return paymentStatusDate;
	}
	
	/**
	 * amount is always written, and four string fields only when non-empty. channelId and
	 * paymentStatusCode are not put in the Bundle.
	 */
	public final void saveToBundle(Bundle bundle)
	{
		if(bundle != null)
		{
			bundle.putLong("amount", amount);
			if(!TextUtils.isEmpty(currencyCode))
			{
				bundle.putString("currencyCode", currencyCode);
			}
			if(!TextUtils.isEmpty(customerId))
			{
				bundle.putString("customerId", customerId);
			}
			if(!TextUtils.isEmpty(paymentId))
			{
				bundle.putString("paymentId", paymentId);
			}
			if(!TextUtils.isEmpty(paymentStatusDate))
			{
				bundle.putString("paymentStatusDate", paymentStatusDate);
			}
		}
	}
	
	@Override
	public final HashMap toFullParamMap()
	{
		try
		{
			// If the superclass or fillParamMap throws, the stack trace is printed and null is
			// returned instead of a map.
			HashMap toFullParamMap = super.toFullParamMap();
			fillParamMap(toFullParamMap);
			return toFullParamMap;
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public final HashMap toParamMap()
	{
		try
		{
			// Uses the same field set as toFullParamMap and differs only in the base map the
			// superclass supplies.
			HashMap toParamMap = super.toParamMap();
			fillParamMap(toParamMap);
			return toParamMap;
		}catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
	
	@Override
	public final String toQueryString()
	{
		return encodeParams(toParamMap());
	}
	
	private String getPaymentId()
	{
		return paymentId;
	}
	
	private int getChannelId()
	{
		return channelId;
	}
	
	private String getCustomerId()
	{
		return customerId;
	}
}
