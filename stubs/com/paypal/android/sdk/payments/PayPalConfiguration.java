/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the payment settings
 * (environment and client id) handed to PayPalService and PaymentActivity.
 */
package com.paypal.android.sdk.payments;

import java.io.Serializable;

public final class PayPalConfiguration implements Serializable
{
	public static final String ENVIRONMENT_SANDBOX = "sandbox";
	public static final String ENVIRONMENT_PRODUCTION = "live";
	
	private String environment;
	
	public PayPalConfiguration environment(String environment)
	{
		this.environment = environment;
		return this;
	}
	
	public PayPalConfiguration clientId(String clientId)
	{
		return this;
	}
	
	String getEnvironment()
	{
		return environment;
	}
}
