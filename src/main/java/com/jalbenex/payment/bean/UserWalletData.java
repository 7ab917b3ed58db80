package com.jalbenex.payment.bean;

import java.util.ArrayList;

/**
 * The signed-in MOL user, their wallets, the wallet chosen to pay with, and the amount and currency to pay.
 */
public class UserWalletData
{
	private final String userName;
	
	private final long amount;
	
	private final String currencyCode;
	
	private final ArrayList wallets;
	
	private WalletInfo currentWallet;
	
	/** amount in the currency's minor unit (cents). */
	public UserWalletData(String userName, long amount, String currencyCode, ArrayList wallets, WalletInfo currentWallet)
	{
		this.userName = userName;
		this.amount = amount;
		this.currencyCode = currencyCode;
		this.wallets = wallets;
		this.currentWallet = currentWallet;
		for(Object wallet : wallets)
		{
			((WalletInfo) wallet).userWalletData = this;
		}
	}
	
	public String getUserName()
	{
		return userName;
	}
	
	public long getAmount()
	{
		return amount;
	}
	
	public String getCurrencyCode()
	{
		return currencyCode;
	}
	
	public ArrayList getWallets()
	{
		return wallets;
	}
	
	public WalletInfo getCurrentWallet()
	{
		return currentWallet;
	}
	
	public void setCurrentWallet(WalletInfo wallet)
	{
		currentWallet = wallet;
	}
}
