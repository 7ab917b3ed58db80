package com.jalbenex.payment.wallet;

import android.content.Context;
import android.view.View;

final class FolderToggleListener implements View.OnClickListener
{
	final WalletPayView payView;
	
	private final Context appContext;
	
	FolderToggleListener(WalletPayView walletPayView, Context context)
	{
		payView = walletPayView;
		appContext = context;
	}
	
	@Override
	public final void onClick(View view)
	{
		payView.folderVisibility = payView.folderContent.getVisibility();
		if(payView.folderVisibility == 8)
		{
			payView.folderContent.setVisibility(0);
			payView.folderImage.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(appContext, "mol_unfolder"));
			payView.pointOperatorText.setVisibility(0);
			return;
		}else if(payView.folderVisibility == 0)
		{
			payView.folderContent.setVisibility(8);
			payView.folderImage.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(appContext, "mol_folder"));
			payView.pointOperatorText.setVisibility(8);
			return;
		}
	}
}
