/*
 * Click handler that expands or collapses the folder section of a WalletPayView by writing
 * directly to its package-visible fields. The arrow icon and the point operator text follow the
 * same state as the content.
 */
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
		// The visibility is cached on the view first. A value of INVISIBLE matches neither branch,
		// so the click then changes nothing.
		payView.folderVisibility = payView.folderContent.getVisibility();
		if(payView.folderVisibility == View.GONE)
		{
			payView.folderContent.setVisibility(View.VISIBLE);
			// Drawables are resolved by name through the stored context rather than through R
			// constants.
			payView.folderImage.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(appContext, "mol_unfolder"));
			payView.pointOperatorText.setVisibility(View.VISIBLE);
			return;
		}else if(payView.folderVisibility == View.VISIBLE)
		{
			payView.folderContent.setVisibility(View.GONE);
			payView.folderImage.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(appContext, "mol_folder"));
			payView.pointOperatorText.setVisibility(View.GONE);
			return;
		}
	}
}
