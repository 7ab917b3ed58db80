/*
 * Builds a wallet payment screen from UserWalletData. The constructor inflates a layout looked up
 * by resource name, binds its views, fills user and description text and attaches click listeners.
 * updateWalletView compares the current wallet's required and owned points to decide whether
 * paying is allowed. Helper listeners in this package read and write the package-visible fields
 * directly, such as folderContent, folderImage, pointOperatorText, folderVisibility, wallets and
 * walletAdapter.
 */
package com.jalbenex.payment.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalbenex.payment.callback.PaymentCallback;

import java.util.ArrayList;

public final class WalletPayView extends BasePaymentView
{
	private String description;
	
	/**
	 * Package-visible so FolderToggleListener can toggle it together with folderImage and
	 * pointOperatorText.
	 */
	LinearLayout folderContent;
	
	/**
	 * Written by FolderToggleListener with the visibility it read just before toggling.
	 */
	int folderVisibility;
	
	ImageButton folderImage;
	
	private LayoutInflater inflater;
	
	private Button payButton;
	
	private RelativeLayout otherWalletsButtonLayout;
	
	private com.jalbenex.payment.bean.WalletInfo currentWallet;
	
	private TextView moneyTypeText;
	
	private TextView descriptionText;
	
	private TextView needPointsText;
	
	private TextView ownPointsText;
	
	private TextView payPointsText;
	
	private TextView emailText;
	
	private TextView otherWalletsText;
	
	/**
	 * Replaced by userData's list in the constructor and on every refresh. The initial empty list
	 * only exists before that.
	 */
	ArrayList wallets = new ArrayList();
	
	private com.jalbenex.payment.bean.UserWalletData userData;
	
	private RelativeLayout folderLayout;
	
	/**
	 * Created only when a current wallet exists. Otherwise it stays null.
	 */
	WalletListAdapter walletAdapter;
	
	TextView pointOperatorText;
	
	private LinearLayout balanceLayout;
	
	private TextView balanceStateText;
	
	private View view;
	
	/**
	 * Re-reads wallets and the current wallet from userData and repeats the constructor's text
	 * setup. The other-wallets button is shown only when there are at least two wallets.
	 */
	private void refreshWalletInfo()
	{
		wallets = userData.getWallets();
		// The user name is shown wrapped in parentheses, for example "(name)".
		emailText.setText(new StringBuilder("(").append(userData.getUserName()).append(")").toString());
		descriptionText.setText(description);
		currentWallet = userData.getCurrentWallet();
		if(wallets.size() > 1)
		{
			otherWalletsButtonLayout.setVisibility(View.VISIBLE);
		}else
		{
			otherWalletsButtonLayout.setVisibility(View.GONE);
		}
	}
	
	public WalletPayView(Context context, PaymentCallback paymentCallback, com.jalbenex.payment.bean.UserWalletData userWalletData, String description)
	{
		super(context, paymentCallback);
		inflater = LayoutInflater.from(context);
		userData = userWalletData;
		this.description = description;
		// The layout is inflated with no parent, and its views are bound from this tree before
		// setContentView attaches it.
		view = inflater.inflate(com.jalbenex.payment.util.ResourceHelper.getLayoutId(context, "mol_wall_pay"), null);
		folderLayout = (RelativeLayout) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_isfolder"));
		folderContent = (LinearLayout) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_folder_content"));
		folderImage = (ImageButton) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_folder_image"));
		otherWalletsText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_other_wallets"));
		payPointsText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_pay_points"));
		emailText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_email"));
		payButton = (Button) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_wallet_pays"));
		descriptionText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_descriptionId"));
		needPointsText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_you_need_points"));
		ownPointsText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_you_own_points"));
		otherWalletsButtonLayout = (RelativeLayout) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_other_wallets_btn"));
		balanceLayout = (LinearLayout) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_is_banlance"));
		balanceStateText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_balance_state"));
		pointOperatorText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_point_opertor"));
		moneyTypeText = (TextView) view.findViewById(com.jalbenex.payment.util.ResourceHelper.getId(context, "mol_money_type"));
		setContentView(view);
		wallets = userData.getWallets();
		emailText.setText(new StringBuilder("(").append(userData.getUserName()).append(")").toString());
		descriptionText.setText(description);
		currentWallet = userData.getCurrentWallet();
		// A single wallet, or none, hides the other-wallets button because there is nothing to
		// switch to.
		if(wallets.size() > 1)
		{
			otherWalletsButtonLayout.setVisibility(View.VISIBLE);
		}else
		{
			otherWalletsButtonLayout.setVisibility(View.GONE);
		}
		// Without a current wallet, updateWalletView is skipped because it dereferences the
		// wallet. The wallet views then keep their layout defaults, and no adapter is built.
		if(currentWallet != null)
		{
			updateWalletView(context);
			walletAdapter = new WalletListAdapter(context, wallets, new WalletSelectListener(this, context));
		}
		folderLayout.setOnClickListener(new FolderToggleListener(this, context));
		payButton.setOnClickListener(new PayButtonListener(this, paymentCallback));
		otherWalletsText.setOnClickListener(new OtherWalletsListener(this, context));
	}
	
	/**
	 * Requires userData.getCurrentWallet() to be non-null, because its name and points are read
	 * without checks. It re-reads the wallet list so the view reflects any change of selection.
	 */
	final void updateWalletView(Context context)
	{
		currentWallet = userData.getCurrentWallet();
		wallets = userData.getWallets();
		moneyTypeText.setText(userData.getCurrentWallet().getName());
		// The amount line is the user's currency code, a space and the formatted amount.
		payPointsText.setText(new StringBuilder(String.valueOf(userData.getCurrencyCode())).append(" ").append(com.jalbenex.payment.util.MoneyFormatter.formatMoney(userData.getAmount())).toString());
		emailText.setText(new StringBuilder("(").append(userData.getUserName()).append(")").toString());
		descriptionText.setText(description);
		needPointsText.setText(new StringBuilder(String.valueOf(com.jalbenex.payment.util.MoneyFormatter.formatPoints(currentWallet.getRequiredPoints()))).append(" MOLPoints").toString());
		// The shortfall is required minus owned points. With 500 required and 320 owned, the
		// shortfall of 180 is shown, the balance warning appears and the pay button is disabled.
		// With 320 required and 500 owned, "0 MOLPoints" is shown and paying is enabled.
		if(currentWallet.getRequiredPoints() - currentWallet.getOwnedPoints() > 0)
		{
			ownPointsText.setText(new StringBuilder(String.valueOf(com.jalbenex.payment.util.MoneyFormatter.formatPoints(currentWallet.getRequiredPoints() - currentWallet.getOwnedPoints()))).append(" MOLPoints").toString());
			balanceLayout.setVisibility(View.VISIBLE);
			payButton.setEnabled(false);
			payButton.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(context, "mol_btn_unable"));
		}else
		{
			ownPointsText.setText("0 MOLPoints");
			balanceLayout.setVisibility(View.GONE);
			payButton.setEnabled(true);
			payButton.setBackgroundResource(com.jalbenex.payment.util.ResourceHelper.getDrawableId(context, "mol_btn_bg"));
		}
		// Shows the wallet's own points and its money balance in the wallet's currency, which can
		// differ from the user's payment currency.
		balanceStateText.setText(new StringBuilder("Balance: ").append(com.jalbenex.payment.util.MoneyFormatter.formatPoints(currentWallet.getOwnedPoints())).append(" MOLPoints / ").append(currentWallet.getCurrencyCode()).append(" ").append(com.jalbenex.payment.util.MoneyFormatter.formatMoney(currentWallet.getMoneyBalance())).toString());
	}
}
