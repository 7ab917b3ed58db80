/*
 * Click handler that opens a dialog listing the user's wallets. It reuses the WalletPayView's
 * wallet adapter and that adapter's shared WalletSelectListener. It hands the listener the new
 * dialog, so tapping a wallet can close it.
 */
package com.jalbenex.payment.wallet;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

final class OtherWalletsListener implements View.OnClickListener
{
	final WalletPayView payView;
	
	private final Context appContext;
	
	OtherWalletsListener(WalletPayView walletPayView, Context context)
	{
		payView = walletPayView;
		appContext = context;
	}
	
	@Override
	public final void onClick(View view)
	{
		Dialog chooser = new Dialog(appContext);
		// The layout and list ids are looked up by name through ResourceHelper, so both names must
		// exist as resources in the app.
		View content = LayoutInflater.from(appContext).inflate(com.jalbenex.payment.util.ResourceHelper.getLayoutId(appContext, "mol_wall_select"), null);
		ListView walletList = (ListView) content.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(appContext, "mol_wallet_select_list"));
		walletList.setAdapter(payView.walletAdapter);
		walletList.setOnItemClickListener(payView.walletAdapter.selectListener);
		// WalletSelectListener.onItemClick dismisses this field, so it is set before show. Each
		// click replaces it with the newest dialog.
		payView.walletAdapter.selectListener.chooser = chooser;
		chooser.setContentView(content);
		chooser.show();
	}
}
