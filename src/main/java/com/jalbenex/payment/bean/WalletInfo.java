package com.jalbenex.payment.bean;

/**
 * One MOL wallet of the user (its money balance and MOLPoints) and the points the current payment needs from it.
 */
public class WalletInfo
{
	private final String name;
	
	private final String currencyCode;
	
	private final long moneyBalance;
	
	private final long ownedPoints;
	
	private final long requiredPoints;
	
	UserWalletData userWalletData;
	
	/** moneyBalance in the currency's minor unit (cents). */
	public WalletInfo(String name, String currencyCode, long moneyBalance, long ownedPoints, long requiredPoints)
	{
		this.name = name;
		this.currencyCode = currencyCode;
		this.moneyBalance = moneyBalance;
		this.ownedPoints = ownedPoints;
		this.requiredPoints = requiredPoints;
	}
	
	public String getName()
	{
		return name;
	}
	
	public String getCurrencyCode()
	{
		return currencyCode;
	}
	
	public long getMoneyBalance()
	{
		return moneyBalance;
	}
	
	public long getOwnedPoints()
	{
		return ownedPoints;
	}
	
	public long getRequiredPoints()
	{
		return requiredPoints;
	}
	
	/** The account (and payment) this wallet belongs to. */
	public UserWalletData getUserWalletData()
	{
		return userWalletData;
	}
}
