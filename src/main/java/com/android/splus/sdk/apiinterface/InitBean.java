package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.android.splus.sdk.apiinterface.log.SplusLogType;

import java.util.HashMap;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Splus 初始化参数（读取自 assets/splusconfig.xml）：gameid、partner、referer、appkey、usesdk
 */
public class InitBean {

	private static final String TAG = "InitBean";

	/** 当前初始化的参数，initSplus 时设置 */
	public static InitBean initBean;

	private Properties properties;
	private Integer gameid;
	private String partner;
	private String referer;
	private String appKey;
	private String usesdk;
	private String deviceNo;

	public interface InitBeanSuccess {
		public void initBeaned(boolean sucess);
	}

	public InitBean(Activity activity, Properties properties) {
		this.properties = properties;
		// Every key below must exist, or trim() throws NullPointerException. A non-numeric gameid
		// throws NumberFormatException.
		this.gameid = Integer.valueOf(properties.getProperty("gameid").trim());
		this.partner = properties.getProperty("partner").trim();
		this.referer = properties.getProperty("referer").trim();
		this.appKey = properties.getProperty("appkey").trim();
		this.usesdk = properties.getProperty("usesdk").trim();
		// 设备号：首次生成后保存在 splus 配置中，代表唯一一台设备
		SharedPreferences preferences = activity.getSharedPreferences("splus", Context.MODE_PRIVATE);
		// The same id is reused across launches until the app's data is cleared.
		this.deviceNo = preferences.getString("deviceno", null);
		if (deviceNo == null) {
			deviceNo = UUID.randomUUID().toString();
			// commit() writes synchronously, so the id is stored before the constructor returns.
			preferences.edit().putString("deviceno", deviceNo).commit();
		}
	}

	/**
	 * Splus 激活：向 APIConstants.getActiveUrl 发送激活请求，结果回调 initBeaned
	 */
	public void initSplus(final Activity activity, InitCallBack initCallBack, final InitBeanSuccess initBeanSuccess) {
		// Becomes the current instance before the request is sent, even if activation later fails.
		initBean = this;
		// partner must be numeric, or parseInt throws before any request or log is sent.
		String url = APIConstants.getActiveUrl(activity, Integer.parseInt(partner));
		new SplusLogToServer().logToServer(activity);
		long time = DateUtil.getUnixTime();
		StringBuilder signStr = new StringBuilder();
		// Order matters: the fields are joined with no separator, then MD5 lower-cased. With
		// deviceNo "d", gameid 7, partner "12", referer "r", time 100 and appKey "k", this gives
		// "d712r100k". appKey goes only into the sign, never into params.
		signStr.append(deviceNo).append(gameid).append(partner).append(referer).append(time).append(appKey);

		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("deviceno", deviceNo);
		params.put("gameid", gameid);
		params.put("partner", partner);
		params.put("referer", referer);
		params.put("time", time);
		params.put("sign", MD5Util.getMd5toLowerCase(signStr.toString()));
		params.put("mode", Phoneuitl.MODE);
		params.put("os", "android");
		params.put("osver", Phoneuitl.OSVER);
		params.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
		params.put("gamever", AppSdkInfoUtil.getGameVersion(activity));
		params.put("mac", Phoneuitl.getLocalMacAddress(activity));
		params.put("bundleName", AppSdkInfoUtil.getBundleId(activity));

		// The GET-style string is built only for the debug log and failure reports; the request
		// itself POSTs params.
		final String paras = NetHttpUtil.hashMapTOgetParams(params, url);
		SDKLog.d(TAG, "ACTIVE_URL paras: " + paras);
		NetHttpUtil.getDataFromServerPOST(activity, new RequestModel(url, params, new LoginParser()),
				new NetHttpUtil.DataCallback<JSONObject>() {

					@Override
					public void callbackSuccess(JSONObject response) {
						// Only code 1 counts as activated. Any other code, or a missing one
						// (optInt gives 0), is a failure.
						if (response.optInt("code") == 1) {
							initBeanSuccess.initBeaned(true);
						} else {
							new SplusLogToServer().logRequestToServer(activity, SplusLogType.SDK_ACTIVE_FAIL, paras, response.toString());
							initBeanSuccess.initBeaned(false);
						}
					}

					@Override
					public void callbackError(String error) {
						// Network and parse errors report the same failure type as a refused
						// activation.
						new SplusLogToServer().logRequestToServer(activity, SplusLogType.SDK_ACTIVE_FAIL, paras, error);
						initBeanSuccess.initBeaned(false);
					}
				});
	}

	public Properties getProperties() {
		return properties;
	}

	public Integer getGameid() {
		return gameid;
	}

	public String getPartner() {
		return partner;
	}

	public String getReferer() {
		return referer;
	}

	public String getDeviceNo() {
		return deviceNo;
	}

	public String getAppKey() {
		return appKey;
	}

	public String getUsesdk() {
		return usesdk;
	}
}
