/*
 * Builds signed diagnostic reports about the device, the game and an error, and POSTs them to the
 * log endpoint only while the static isDebug flag is true. initParmas gathers package, version,
 * network and InitBean values into a map and signs it. logToServer with seven arguments posts that
 * map, and logErrorToServer and logRequestToServer are thin wrappers that fix the level and type.
 * logToServer(Activity) uploads a stack trace that SplusCrashHandler left in shared preferences,
 * then clears it.
 */
package com.android.splus.sdk.apiinterface.log;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.android.splus.sdk.apiinterface.APIConstants;
import com.android.splus.sdk.apiinterface.AppSdkInfoUtil;
import com.android.splus.sdk.apiinterface.DateUtil;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.LoginParser;
import com.android.splus.sdk.apiinterface.MD5Util;
import com.android.splus.sdk.apiinterface.NetHttpUtil;
import com.android.splus.sdk.apiinterface.PayManager;
import com.android.splus.sdk.apiinterface.Phoneuitl;
import com.android.splus.sdk.apiinterface.RequestModel;
import com.android.splus.sdk.apiinterface.SDKLog;

import java.util.HashMap;
import java.util.Map;

/***
 * 
 * @ClassName: SplusLogToServer
 * @Description: 推活、登录、支付等对应log单向通信处理
 * 
 */
public class SplusLogToServer {
	private static final String TAG = "SplusLogToServer";
	/**
	 * Each send method checks this flag; while it is false, they do nothing.
	 */
	public static boolean isDebug = false;
	/**
	 * Shared across instances and filled by getParenter once it has been read from the config
	 * file.
	 */
	public static String partener = "";

	public String getParenter(Activity activity) {
		// A null or empty cache triggers a read of the trimmed partner property; later calls
		// return the cached value.
		if (partener == null || "".equals(partener)) {
			partener = PayManager.getInstance()
					.readXMLToPropertites(activity, APIConstants.CONFIG_FILENAME)
					.getProperty("partner").trim();
		}
		return partener;
	}

	/***
	 * 
	 * @Title: initParmas
	 * @Description: log参数配置
	 * @param mActivity
	 * @param errorLevel
	 * @param errorType
	 * @param para
	 * @param url
	 * @param data
	 * @param exlog
	 * @return HashMap<String,Object>
	 * 
	 */
	public HashMap<String, Object> initParmas(Activity mActivity,
			String errorLevel, String errorType, String para, String url,
			String data, String exlog) {

		String packageName = "";
		String versionName = "";
		HashMap<String, Object> parmas = new HashMap<String, Object>();
		try {
			PackageManager pm = mActivity.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(mActivity.getPackageName(), 0);
			packageName = pi.packageName;// 获取包名
			versionName = pi.versionName;// 获取一个版本名

		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		String gameid = "";
		String partner = "";
		String md5Key = "";
		// When InitBean has not been set, gameid, partner and the key stay empty strings.
		InitBean bean = InitBean.initBean;
		if (bean != null) {
			gameid = String.valueOf(bean.getGameid());
		}
		if (bean != null) {
			partner = String.valueOf(bean.getUsesdk());
		}
		if (bean != null) {
			md5Key = String.valueOf(bean.getAppKey());
		}
		parmas.put("gameid", gameid); // 对应游戏id
		parmas.put("partner", partner);// PARTNER
		parmas.put("partnerType", "2");// partner类型
		parmas.put("mode", Phoneuitl.MODE);// 手机型号、pc端模拟器型号
		parmas.put("os", "android");// 对应手机操作系统
		parmas.put("osver", Phoneuitl.OSVER);// 对应操作系统版本号
		parmas.put("gamever", versionName);// 对应游戏版本号
		String partnerver = AppSdkInfoUtil.getSDKVersion(mActivity, partner);
		parmas.put("partnerver", partnerver);// 对应partner版本号
		parmas.put("bundleName", packageName);// 对应包名
		String netWork = null;
		// Any non-null Wi-Fi name counts as wifi; null is reported as mobile.
		netWork = Phoneuitl.getWifiName(mActivity);
		if (netWork == null) {
			netWork = "2g/3g/4g";
		} else {
			netWork = "wifi";
		}
		parmas.put("network", netWork);// 网络类型(2g\3g\4g\wifi)
		parmas.put("errorLevel", errorLevel);// 错误日志级别, 定位 用
		parmas.put("errorType", errorType);// 错误日志类型, 定位 用
		parmas.put("para", para);
		parmas.put("url", url);
		parmas.put("data", data);
		parmas.put("explain", exlog);// 错误日志追踪
		long time = DateUtil.getUnixTime();
		// md5签名： gameid + partner + 时间戳 + key
		String signFatherStr = gameid + partner + time + md5Key;
		String sign = MD5Util.getMd5toLowerCase(signFatherStr);
		parmas.put("sign", sign);
		parmas.put("time", time);
		return parmas;
	}

	/***
	 * 
	 * @Title: logToServer
	 * @Description: log向服务器传递
	 * @param mActivity
	 * @param errorLevel
	 * @param errorType
	 * @param para
	 * @param url
	 * @param data
	 * @param exlog
	 * 
	 */
	public void logToServer(Activity mActivity, String errorLevel,
			String errorType, String para, String url, String data, String exlog) {
		// Keeps the segment after the first marker, up to any second one: "a=splsu=b" and
		// "a=splsu=b=splsu=c" both become "b".
		if (data.contains("=splsu=")) {
			data = data.split("=splsu=")[1];
		}
		if (isDebug) {
			HashMap<String, Object> parmas = initParmas(mActivity, errorLevel,
					errorType, para, url, data, exlog);
			if (parmas == null) {
				SDKLog.d(TAG, "params:参数为空");
			} else {
				// This URL is only logged; the POST sends parmas to LOG_URL through a RequestModel
				// with a LoginParser.
				String requestUrl = NetHttpUtil.hashMapTOgetParams(
						parmas, APIConstants.LOG_URL);
				SDKLog.d(TAG, "hashMapTOgetParams:" + requestUrl);
				NetHttpUtil.getDataFromServerPOST(mActivity, new RequestModel(
						APIConstants.LOG_URL, parmas, new LoginParser()));

			}
		}
	}

	/***
	 * 
	 * @Title: logErrorToServer
	 * @Description: 向服务器传递一个log异常
	 * @param mActivity
	 * @param exlog
	 * 
	 */
	public void logErrorToServer(Activity mActivity, String exlog) {
		if (isDebug) {
			// The trace goes in the data field, with para, url and explain left empty.
			logToServer(mActivity, SplusLogType.LOG_LEVEL_EXCEPTION,
					SplusLogType.EXCEPTION_LOG, "", "", exlog, "");
		}

	}

	/***
	 * 
	 * @Title: logRequestToServer
	 * @Description: 发生数据请求异常时对应的log数据向服务器传递
	 * @param mActivity
	 * @param errorType
	 * @param para
	 * @param data
	 * 
	 */
	public void logRequestToServer(Activity mActivity, String errorType,
			String para, String data) {
		if (isDebug) {
			SDKLog.d(TAG, "请求异常:para = " + para + "\n 返回描述:" + data);
			// data, logged here as the returned description, is sent together with para under the
			// request level.
			logToServer(mActivity, SplusLogType.LOG_LEVEL_REQUEST, errorType,
					para, "", data, "");
		}
	}

	/***
	 * 
	 * @Title: logToServer
	 * @Description: SDK初始化时log操作处理
	 * @param activity
	 * 
	 */
	public void logToServer(Activity activity) {
		if (isDebug) {
			// 判断有无上一次异常日志数据，若存储有，则进行log数据发送
			SharedPreferences sharedPreferences = AppSdkInfoUtil
					.getSharedPreferences(activity, SplusLogType.LOG_NAME);
			if (sharedPreferences != null) {
				// A missing flag defaults to "true", so nothing is sent unless the crash handler
				// wrote "false".
				String isToServer = sharedPreferences.getString("isToServer",
						"true");
				SDKLog.d(TAG, "isToServer:" + isToServer);
				if ("false".equals(isToServer)) {
					System.out.println("onCreate--》logToServer \n"
							+ sharedPreferences.getString("logdata", ""));
					// A new instance is used, but isDebug is static, so the check inside it still
					// passes.
					new SplusLogToServer().logErrorToServer(activity,
							sharedPreferences.getString("logdata", ""));
					// Resetting the flag and clearing the text after sending keeps the same trace
					// from being uploaded on each later start.
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("isToServer", "true");
					map.put("logdata", "");
					AppSdkInfoUtil.saveSharedPreferences(activity,
							SplusLogType.LOG_NAME, map);
				}
			}
		}
	}
}
