/* Stand-in for the Upay billing SDK (billing service, not rebuilt here). */
package com.galriria.billing.sdk;

public interface UpayCallback
{
	void onTradeProgress(String goodsKey, String tradeId, int price, int paid, String extra, int resultCode);
	
	void onPaymentResult(String goodsKey, String tradeId, int resultCode, String errorMsg, String extra);
}
