package com.jalbenex.payment.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each WalletInfo by its name. The list is held, not copied, so later changes show after
 * notifyDataSetChanged.
 */
final class WalletListAdapter extends BaseAdapter
{
	private final Context appContext;
	
	private final ArrayList wallets;
	
	final WalletSelectListener selectListener;
	
	WalletListAdapter(Context context, ArrayList walletList, WalletSelectListener walletSelectListener)
	{
		appContext = context;
		wallets = walletList;
		selectListener = walletSelectListener;
	}
	
	@Override
	public final int getCount()
	{
		return wallets.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		return wallets.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// Ids are positions, so they stay the same for a row even when the list changes.
		return position;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled row is reused as it is. The layout's root must be a TextView, or the cast
		// fails.
		TextView item = (TextView) convertView;
		if(item == null)
		{
			// The layout id is looked up by name at runtime, not through R.
			item = (TextView) LayoutInflater.from(appContext).inflate(com.jalbenex.payment.util.ResourceHelper.getLayoutId(appContext, "mol_wallet_select_item"), parent, false);
		}
		item.setText(((com.jalbenex.payment.bean.WalletInfo) wallets.get(position)).getName());
		return item;
	}
}
