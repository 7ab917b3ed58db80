/*
 * Stand-in for the Upay billing SDK (billing service, not rebuilt here).
 * initInstance answers 200; pay opens the project's UpayActivity and answers unpaid (110)
 * when the screen closes, unless a test's own call to setPaid(true) makes it answer paid (200).
 */
package com.galriria.billing.sdk;

import android.content.Context;

import com.galriria.billing.UpayActivity;
import com.galriria.billing.UpayActivityExt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Upay
{
	private static final Map<String, Upay> instances = new HashMap<String, Upay>();
	private static boolean paid = false;
	
	private Upay()
	{
	}
	
	/** For tests only: whether the next payments are answered paid. */
	public static void setPaid(boolean answerPaid)
	{
		paid = answerPaid;
	}
	
	public static Upay initInstance(Context context, String appId, String appSecret, int mode, UpayInitCallback callback)
	{
		Upay upay = new Upay();
		instances.put(appId, upay);
		callback.onInitResult(200, "ok");
		return upay;
	}
	
	public static Upay getInstance(String appId)
	{
		return instances.get(appId);
	}
	
	public void pay(Context context, final String goodsKey, final String extra, final UpayCallback callback)
	{
		final String tradeId = UUID.randomUUID().toString();
		String layout = "{\"type\":\"LinearLayout\",\"id\":\"upay_root\",\"result\":" + (paid ? 200 : 110)
				+ ",\"children\":[{\"type\":\"TextView\",\"id\":\"upay_goods\",\"text\":\"" + goodsKey + "\"},"
				+ "{\"type\":\"Button\",\"id\":\"upay_ok\",\"text\":\"OK\",\"finish\":1}]}";
		UpayActivity.start(context, tradeId, layout, 0, new UpayActivityExt()
		{
			@Override
			public void onPreCreate(UpayActivity activity)
			{
			}
			
			@Override
			public void onPostCreate(UpayActivity activity)
			{
			}
			
			@Override
			public boolean onBackPressed(UpayActivity activity)
			{
				return true;
			}
			
			@Override
			public void onFinish(UpayActivity activity, int resultCode)
			{
				callback.onPaymentResult(goodsKey, tradeId, resultCode, resultCode == 200 ? "" : "unpaid", extra);
			}
		});
	}
}
