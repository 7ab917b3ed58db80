/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the PayPal pay screen.
 * It finishes at once, cancelled (unpaid), unless a test's own call to setPaid(true) makes it finish
 * with an approved PaymentConfirmation.
 */
package com.paypal.android.sdk.payments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class PaymentActivity extends Activity
{
	public static final String EXTRA_PAYMENT = "com.paypal.android.sdk.payment";
	public static final String EXTRA_RESULT_CONFIRMATION = "com.paypal.android.sdk.paymentConfirmation";
	public static final int RESULT_EXTRAS_INVALID = Activity.RESULT_FIRST_USER + 1;
	
	private static boolean paid = false;
	
	/** For tests only: whether the next payments are approved. */
	public static void setPaid(boolean approve)
	{
		paid = approve;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		PayPalConfiguration config = (PayPalConfiguration) getIntent().getSerializableExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION);
		PayPalPayment payment = (PayPalPayment) getIntent().getSerializableExtra(EXTRA_PAYMENT);
		// Extras go unchecked, unlike PayPal, which answers RESULT_EXTRAS_INVALID for bad ones;
		// here they are used only when paid.
		if (!paid)
		{
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		String json = "{\"response_type\":\"payment\",\"response\":{\"state\":\"approved\",\"id\":\"PAY-" + UUID.randomUUID()
				+ "\",\"create_time\":\"" + System.currentTimeMillis() + "\",\"intent\":\"" + payment.getIntent()
				+ "\"},\"client\":{\"platform\":\"Android\",\"paypal_sdk_version\":\"stand-in\",\"product_name\":\"PayPal-Android-SDK\",\"environment\":\""
				+ config.getEnvironment() + "\"}}";
		setResult(RESULT_OK, new Intent().putExtra(EXTRA_RESULT_CONFIRMATION, new PaymentConfirmation(json)));
		finish();
	}
}
