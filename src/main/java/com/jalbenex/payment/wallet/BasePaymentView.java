package com.jalbenex.payment.wallet;

import android.app.Dialog;
import android.content.Context;

import com.jalbenex.payment.callback.PaymentCallback;

/**
 * Base of the MOL payment screens: a dialog (setContentView, show, dismiss come from Dialog).
 */
public class BasePaymentView extends Dialog
{
	public BasePaymentView(Context context, PaymentCallback paymentCallback)
	{
		// Dialog(Context) applies the context's default dialog theme.
		super(context);
	}
}
