/*
 * Stand-in for the PayPal Android SDK (billing service, not rebuilt here): the background service
 * the SDK keeps running during a payment; it does nothing.
 */
package com.paypal.android.sdk.payments;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PayPalService extends Service
{
	public static final String EXTRA_PAYPAL_CONFIGURATION = "com.paypal.android.sdk.paypalConfiguration";
	
	@Override
	public IBinder onBind(Intent intent)
	{
		return null;
	}
}
