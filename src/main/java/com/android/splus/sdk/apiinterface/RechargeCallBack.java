package com.android.splus.sdk.apiinterface;

/**
 * 充值回调
 */
public interface RechargeCallBack {

	/**
	 * Receives the account, not the order; order details come through rechargeOrderId.
	 */
	public void rechargeSuccess(UserAccount userAccount);

	public void rechargeFaile(int code, String msg);

	/** 下单结果 json：code 1011 下单成功，1012 下单失败 */
	public void rechargeOrderId(String orderJson);
}
