/*
 * Stand-in for the MOL wallet service (billing service, not rebuilt here).
 * getUserWalletData gives every account two wallets: one with 10,000 MOLPoints, one with 50.
 * pay answers a payment status JSON with paymentStatusCode "01" (unpaid), unless a test's own
 * call to setPaid(true) makes it answer "00" (paid).
 */
package com.jalbenex.payment.service;

import com.jalbenex.payment.bean.UserWalletData;
import com.jalbenex.payment.bean.WalletInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONObject;

public class MolWalletService
{
	private static boolean paid = false;
	
	/** For tests only: whether the next payments are answered paid. */
	public static void setPaid(boolean answerPaid)
	{
		paid = answerPaid;
	}
	
	/**
	 * The account's wallets for paying amount (in the currency's minor unit, cents), one MOLPoint per cent;
	 * the first wallet is the current one.
	 */
	public static UserWalletData getUserWalletData(String userName, long amount, String currencyCode)
	{
		WalletInfo main = new WalletInfo("MOLPoints Wallet", currencyCode, 10000, 10000, amount);
		WalletInfo spare = new WalletInfo("MOLPoints Spare Wallet", currencyCode, 50, 50, amount);
		ArrayList wallets = new ArrayList();
		wallets.add(main);
		wallets.add(spare);
		return new UserWalletData(userName, amount, currencyCode, wallets, main);
	}
	
	/** Pays the account's current wallet; answers the payment status JSON. */
	public static String pay(UserWalletData userWalletData)
	{
		try
		{
			JSONObject status = new JSONObject();
			status.put("applicationCode", "standin");
			status.put("referenceId", UUID.randomUUID().toString());
			status.put("version", "v1");
			status.put("paymentId", UUID.randomUUID().toString());
			status.put("customerId", userWalletData.getUserName());
			status.put("amount", userWalletData.getAmount());
			status.put("currencyCode", userWalletData.getCurrencyCode());
			status.put("channelId", 1);
			status.put("paymentStatusCode", paid ? "00" : "01");
			status.put("paymentStatusDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date()));
			return status.toString();
		}catch(Exception e)
		{
			return "{}";
		}
	}
}
