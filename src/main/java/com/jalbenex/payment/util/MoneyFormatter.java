package com.jalbenex.payment.util;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Formats money (given in the currency's minor unit) and MOLPoints for display.
 */
public class MoneyFormatter
{
	/** 123456 gives "1,234.56". */
	public static String formatMoney(long amount)
	{
		return String.format(Locale.US, "%,.2f", BigDecimal.valueOf(amount, 2));
	}
	
	/** 12345 gives "12,345". */
	public static String formatPoints(long points)
	{
		return String.format(Locale.US, "%,d", points);
	}
}
