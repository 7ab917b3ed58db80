package com.jalbenex.payment.callback;

import com.jalbenex.payment.bean.PaymentStatusBean;

/**
 * Receives the result of a MOL payment.
 */
public interface PaymentCallback
{
	void onPaymentSuccess(PaymentStatusBean statusBean);
	
	/**
	 * Failure details come from the same status bean that success receives.
	 */
	void onPaymentFailed(PaymentStatusBean statusBean);
}
