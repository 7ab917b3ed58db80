package com.android.splus.sdk.apiinterface;

/**
 * Splus 下单成功后回调订单号
 */
public interface RechargeOriderCallBack {

	/**
	 * Called only after a Splus order is created, with that order's number.
	 */
	public void callBack(String orider);
}
