/*
 * Click handler for the pay button. It pays with the account reached through the wallet list,
 * closes the pay view, then reports the result to the PaymentCallback as success or failure.
 */
package com.jalbenex.payment.wallet;

import android.view.View;

import com.jalbenex.payment.bean.PaymentStatusBean;
import com.jalbenex.payment.callback.PaymentCallback;
import com.jalbenex.payment.service.MolWalletService;

final class PayButtonListener implements View.OnClickListener
{
	/** MOL's payment status code of a completed payment. */
	private static final String STATUS_PAID = "00";
	
	final WalletPayView payView;
	
	private final PaymentCallback paymentCallback;
	
	PayButtonListener(WalletPayView walletPayView, PaymentCallback callback)
	{
		payView = walletPayView;
		paymentCallback = callback;
	}
	
	@Override
	public final void onClick(View view)
	{
		// The account comes from wallet 0's back-reference, which the UserWalletData constructor
		// sets on each of its wallets. The list must hold at least one wallet.
		com.jalbenex.payment.bean.UserWalletData userData = ((com.jalbenex.payment.bean.WalletInfo) payView.wallets.get(0)).getUserWalletData();
		// pay returns its result directly, so the click handler waits for it before the view is
		// dismissed.
		PaymentStatusBean statusBean = new PaymentStatusBean(MolWalletService.pay(userData));
		payView.dismiss();
		// Only status "00" counts as success; any other code, null included, goes to
		// onPaymentFailed.
		if(STATUS_PAID.equals(statusBean.getPaymentStatusCode()))
		{
			paymentCallback.onPaymentSuccess(statusBean);
		}else
		{
			paymentCallback.onPaymentFailed(statusBean);
		}
	}
}
