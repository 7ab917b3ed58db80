/*
 * Item-click handler for the wallet chooser. It makes the tapped wallet the account's current
 * wallet, refreshes the pay view and closes the chooser dialog.
 */
package com.jalbenex.payment.wallet;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

final class WalletSelectListener implements AdapterView.OnItemClickListener
{
	final WalletPayView payView;
	
	private final Context appContext;
	
	/**
	 * Filled in by OtherWalletsListener each time the chooser opens; onItemClick dismisses it.
	 */
	Dialog chooser;
	
	WalletSelectListener(WalletPayView walletPayView, Context context)
	{
		payView = walletPayView;
		appContext = context;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{
		// position indexes payView.wallets, so the list must be in the same order as the adapter's
		// rows.
		com.jalbenex.payment.bean.WalletInfo wallet = (com.jalbenex.payment.bean.WalletInfo) payView.wallets.get(position);
		wallet.getUserWalletData().setCurrentWallet(wallet);
		payView.updateWalletView(appContext);
		chooser.dismiss();
	}
}
