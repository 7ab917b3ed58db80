/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the payment asked of PaymentActivity.
 */
package com.paypal.android.sdk.payments;

import java.io.Serializable;
import java.math.BigDecimal;

public final class PayPalPayment implements Serializable
{
	public static final String PAYMENT_INTENT_SALE = "sale";
	
	private final String intent;
	
	public PayPalPayment(BigDecimal amount, String currencyCode, String description, String intent)
	{
		this.intent = intent;
	}
	
	public PayPalPayment enablePayPalShippingAddressesRetrieval(boolean enable)
	{
		return this;
	}
	
	public PayPalPayment custom(String custom)
	{
		return this;
	}
	
	String getIntent()
	{
		return intent;
	}
}
