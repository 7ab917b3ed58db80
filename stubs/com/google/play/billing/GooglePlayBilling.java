/*
 * Stand-in for Google Play in-app billing (billing service, not rebuilt here): a purchase of a
 * product for an order answers unpaid, unless a test's own call to setPaid(true) makes it answer
 * paid with a purchase token.
 */
package com.google.play.billing;

import android.app.Activity;

import java.util.UUID;

public final class GooglePlayBilling
{
	/** The end of a purchase: paid or not, and the purchase token when paid. */
	public interface PurchaseListener
	{
		void onPurchaseResult(boolean paid, String purchaseToken);
	}
	
	private static boolean paid = false;
	
	private GooglePlayBilling()
	{
	}
	
	/** For tests only: whether the next purchases are answered paid. */
	public static void setPaid(boolean answerPaid)
	{
		paid = answerPaid;
	}
	
	public static void purchase(Activity activity, String productId, String orderId, PurchaseListener listener)
	{
		listener.onPurchaseResult(paid, paid ? UUID.randomUUID().toString() : null);
	}
}
