/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the payment asked of PaymentActivity.
 */
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PayPalPayment implements Serializable
{
	public static final String PAYMENT_INTENT_SALE = "sale";
	
	private final BigDecimal amount;
	private final String currencyCode;
	private final String description;
	private final String intent;
	private boolean shippingAddressesRetrieval;
	private String custom;
	
	public PayPalPayment(BigDecimal amount, String currencyCode, String description, String intent)
	{
		this.amount = amount;
		this.currencyCode = currencyCode;
		this.description = description;
		this.intent = intent;
	}
	
	public PayPalPayment enablePayPalShippingAddressesRetrieval(boolean enable)
	{
		shippingAddressesRetrieval = enable;
		return this;
	}
	
	public PayPalPayment custom(String custom)
	{
		this.custom = custom;
		return this;
	}
	
	String getIntent()
	{
		return intent;
	}
}
