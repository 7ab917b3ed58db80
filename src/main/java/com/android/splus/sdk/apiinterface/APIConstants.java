/*
 * Holds the partner channel ids and the server endpoint URLs the SDK calls. The URLs are mutable
 * static fields that start at test defaults. getSplusWebsite reads the configured servers through
 * AppSdkInfoUtil and rebuilds every derived URL from the chosen base. getActiveUrl refreshes them
 * first, then swaps in a fixed activation URL for a few partner ids. Code that reads LOGIN_URL,
 * PAY_URL or the other URL fields sees the defaults until getSplusWebsite has run once.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.widget.Toast;

import java.util.Properties;

public class APIConstants {

	private static final String TAG = "APIConstants";

	/**
	 * Partner channel ids; getActiveUrl compares its mPartner argument against them, and only
	 * SPLUS_R2, SPLUS_GY_R2 and the three SPLUS_TW ids change its result.
	 */
	public static final int SPLUS_KUWO = 67;

	public static final int SPLUS_YYH = 63;
	public static final int SPLUS_DL = 5;
	public static final int SPLUS_DUOKU = 7;
	public static final int SPLUS_91 = 2;
	public static final int SPLUS_LENOVO = 17;
	public static final int SPLUS_KP = 31;
	public static final int SPLUS_GFAN = 8;
	public static final int SPLUS_JINGLI = 32;
	/**
	 * 爱奇艺
	 */
	public static final int SPLUS_AIQIYI = 35;
	/**
	 * PPTV
	 */
	public static final int SPLUS_PPTV = 36;
	public static final int SPLUS_YY = 333;
	public static final int SPLUS_G4399 = 44;

	public static final int SPLUS_DDWan = 89;

	public static final int SPLUS__360 = 4;

	public static final int SPLUS_JOLO = 42;
	public static final int SPLUS_ZY = 79;
	public static final int SPLUS_LS = 80;
	public static final int SPLUS_YW = 85;
	public static final int SPLUS_YIWAN = 25;
	public static final int SPLUS_DOUWAN = 156;

	/**
	 * UC
	 */
	public static final int SPLUS_UC = 3;
	public static final int SPLUS_KK = 21;
	/**
	 * 小米
	 */
	public static final int SPLUS_XIAOMI = 6;

	/**
	 * OPPO
	 */
	public static final int SPLUS_OPPO = 9;
	public static final int SPLUS_GY_R2 = 98;

	/**
	 * 华为
	 */
	public static final int SPLUS_HUAWEI = 15;

	public static final int SPLUS_TX = 16;

	public static final int SPLUS_MZ = 22;

	public static final int SPLUS_MZW = 27;

	/**
	 * VIVO
	 */
	public static final int SPLUS_VIVO = 23;
	public static final int SPLUS_LHH = 102;

	public static final int SPLUS_WDJ = 10;

	public static final int SPLUS_YL = 70;

	public static final int SPLUS_BD = 24;

	public static final int SPLUS_OUWAN = 26;

	public static final int SPLUS_YYGame = 87;
	public static final int SPLUS_YYPC = 88;

	public static final int SPLUS_ANZHI = 30;

	public static final int SPLUS_MuMaYI = 40;

	public static final int SPLUS_TW = 58;
	public static final int SPLUS_TW1 = 93;

	public static final int SPLUS_TW2 = 151;

	/**
	 * Test
	 */
	public static final int SPLUS_Test = 92;

	public static final int SPLUS_JSY = 97;

	/**
	 * Splus
	 */
	public static final int SPLUS = 105;

	public static final int SPLUS_KW = 71;

	public static final int SPLUS_AIMEI = 130;
	public static final int SPLUS_ANFENG = 106;

	public static final int SPLUS_nmb = 76;

	/**
	 * EGAME
	 */
	public static final int SPLUS_EGAME = 33;
	/**
	 * TEST, 测试
	 */
	public static final int SPLUS_TEST = 0;

	public static final int SPLUS_QK = 128;
	public static final int SPLUS_QL = 127;

	public static final int SPLUS_XYOUXIQUN = 114;
	public static final int SPLUS_CAOHUA = 111;
	public static final int SPLUS_PJ = 115;

	public static final int SPLUS_CC = 112;

	public static final int SPLUS_KAOPU = 116;

	public static final int SPLUS_LvanClub = 113;

	public static final int SPLUS_HL = 74;
	public static final int SPLUS_HULI = 123;

	public static final int SPLUS_LFFAN = 120;
	/**
	 * 酷狗
	 */
	public static final int SPLUS_KUGO = 119;

	public static final int SPLUS_LEWAN = 60;
	public static final int SPLUS_ASYX = 135;

	public static final int SPLUS_WYW = 91;

	public static final int SPLUS_YAYA = 59;

	/**
	 * SUNING, 苏宁
	 */
	public static final int SPLUS_SUNING = 61;

	/**
	 * ATM, ATM
	 */
	public static final int SPLUS_ATM = 62;

	public static final int SPLUS_XUNLEI = 1291;
	public static final int SPLUS_ITOOLS = 104;
	public static final int SPLUS_HiBOX = 90;
	public static final int SPLUS_ShouMeng = 65;


	public static final int SPLUS_FF = 132;
	public static final int SPLUS_ForGame = 131;
	public static final int SPLUS_QY = 146;
	public static final int SPLUS_JM = 147;
	public static final int SPLUS_ND = 148;
	public static final int SPLUS_YAOWAN = 149;
	public static final int SPLUS_LB = 138;
	public static final int SPLUS_MOPING = 139;
	public static final int SPLUS_QITIANLEDI = 150;
	public static final int SPLUS_MM = 48;
	public static final int SPLUS_BYKR = 34;
	/**
	 * 优酷
	 */
	public static final int SPLUS_YOUKU = 56;
	public static final int SPLUS_SINA = 53;
	public static final int SPLUS_TBT = 55;
	public static final int SPLUS_XM = 83;

	public static final int SPLUS_UniPay = 47;

	public static final int SPLUS_3G = 39;

	public static final int SPLUS_R2 = 50;

	public static final int SPLUS_XY = 51;

	/**
	 * The _EN set is chosen for SPLUS_R2 and the plain set for SPLUS_GY_R2; the TW URLs serve all
	 * three TW ids.
	 */
	public static final String R2_ACTIVE_URL_EN = "https://mlapi.publisher-one.example/sdk/integ.active.php";

	public static final String R2_LOGIN_URL_EN = "https://mlapi.publisher-one.example/sdk/integ.login.php";

	public static final String R2_PAY_URL_EN = "https://mlapi.publisher-one.example/sdk/integ.payIndex.php";

	public static final String R2_ACTIVE_URL = "https://mlsdapi.publisher-one.example/sdk/integ.active.php";

	public static final String R2_LOGIN_URL = "https://mlsdapi.publisher-one.example/sdk/integ.login.php";

	public static final String R2_PAY_URL = "https://mlsdapi.publisher-one.example/sdk/integ.payIndex.php";

	public static final String TW_LOGIN_URL = "https://mlapi.publisher-two.example/sdk/integ.login.php";

	public static final String TW_ACTIVE_URL = "https://mlapi.publisher-two.example/sdk/integ.active.php";

	public static final String TW_PAY_URL = "https://mlapi.publisher-two.example/sdk/integ.payIndex.php";

	public static final int SPLUS_SOUGOU = 45;
	/**
	 * Shares the value 119 with SPLUS_KUGO, so either name identifies the same partner and only
	 * one of them could appear as a switch case.
	 */
	public static final int SPLUS_KUGOU = 119;
	public static final int SPLUS_JUGAME = 125;
	public static final int SPLUS_FeiLiu = 41;
	public static final int SPLUS_JinShan = 336;
	public static final int SPLUS_KDBUS = 118;
	public static final int SPLUS_DIANYOU = 164;
	public static final int SPLUS_PAYSDK = 1111;
	public static final int SPLUS_LW = 121;
	public static final int SPLUS_YUMI = 122;
	public static final int SPLUS_KUAIWAN = 9999;
	public static final int SPLUS_MSHOP = 43;
	public static final int SPLUS_EAGame = 140;
	public static final int SPLUS_MGWAN = 117;
	public static final int SPLUS_KUAIFA = 66666;

	/**
	 * 7273
	 */
	public static final int SPLUS_S7273 = 134;
	public static final int SPLUS_LDMB = 96;
	public static final int SPLUS_XX = 103;

	public static final int SPLUS_37WAN = 37;
	public static final int SPLUS_MMY = 129;
	/**
	 * Same value as SPLUS_37WAN, differing only in letter case.
	 */
	public static final int SPLUS_37Wan = 37;
	
	public static final int SPLUS_SHENQI = 162;
	public static final int SPLUS_49YOU = 54;
	public static final int SPLUS_BF= 46;
	public static final int SPLUS_BENSHOUJI = 157;
	public static final int SPLUS_BAORUAN = 154;
	public static final int SPLUS_CB = 81;
	public static final int SPLUS_LD = 68;
	public static final int SPLUS_YOULEYUAN = 163;

	public static final String Splus_Version = "1.0.1";

	public static final String CONFIG_FILENAME = "splusconfig.xml";

	private static String urlType = "1";
	/**
	 * The derived URLs below are concatenated once, when the class initialises, so assigning
	 * SPLUS_URL directly does not change them; only getSplusWebsite rebuilds them.
	 */
	public static String SPLUS_URL = "http://apitest.sdkvendor.example";
	public static String LOGIN_URL = SPLUS_URL + "/login";
	public static String ACTIVE_URL = SPLUS_URL + "/active";
	public static String PAY_URL = SPLUS_URL + "/pay/order";
	public static String PAY_VIVI_URL = SPLUS_URL + "/pay/order";
	public static String PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
	public static String GAMESTATICS_URL = SPLUS_URL + "/user/role";
	/**
	 * Replaced only when the config gives a non-empty splusLogServer, independent of the game
	 * server setting.
	 */
	public static String LOG_URL = "http://sdk.gateway-host.example/log/client";
	/** 已废弃，调用不再产生任何效果 */
	@Deprecated
	public static void setUrlType(String mUrlType) {
	}

	/**
	 * Reloads the config on every call so the default branch returns the freshest ACTIVE_URL. For
	 * example, SPLUS_TW1 (93) yields TW_ACTIVE_URL, and an id with no case yields ACTIVE_URL as
	 * just rebuilt.
	 */
	public static String getActiveUrl(Activity activity, int mPartner) {
		getSplusWebsite(activity);
		String url = ACTIVE_URL;
		switch (mPartner) {
		case SPLUS_R2:
			url = R2_ACTIVE_URL_EN;
			break;
		case SPLUS_GY_R2:
			url = R2_ACTIVE_URL;
			break;
		case SPLUS_TW:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_TW1:
			url = TW_ACTIVE_URL;
			break;
		case SPLUS_TW2:
			url = TW_ACTIVE_URL;
			break;
		default:
			break;
		}
		SDKLog.d(TAG,"SplusWebsite:"+url);
		SDKLog.d(TAG,"SplusWebsite:"+SPLUS_URL);
		return url;
	}

	/**
	 * 读取配置中的游戏服务器和日志服务器，并据此更新各接口地址
	 * @param activity
	 */
	public static void getSplusWebsite(final Activity activity) {
		// A null result leaves every URL field, including LOG_URL, exactly as it was.
		Properties mSplusWebsite = AppSdkInfoUtil.getSplusSdkWebsite(activity);
		if (mSplusWebsite != null) {
			String splusGameServer = mSplusWebsite
					.getProperty("splusGameServer");
			String splusLogServer = mSplusWebsite.getProperty("splusLogServer");
			if(splusLogServer != null && !"".equals(splusLogServer)){
				LOG_URL = splusLogServer + "/log/client";
			}
			SDKLog.d(TAG, "splusGameServer:"+splusGameServer);
			SDKLog.d(TAG, "splusLogServer:"+splusLogServer);
			// The base is taken as given, with no trailing-slash trimming, so a server ending in
			// "/" produces a double slash once a path is appended. The first matching substring
			// test picks the path set.
			if (splusGameServer != null && !"".equals(splusGameServer)) {
				SPLUS_URL = splusGameServer;
				String login;
				String active;
				String payIndex;
				String gamestatics;
				String payIndex_ext;
				String tencent_payIndex_ext;
				if (splusGameServer.contains("api.sdkvendor.example")) {
					login = "/sdk/login.php";
					active = "/sdk/active.php";
					payIndex = "/sdk/payIndex.php";
					gamestatics = "/user/role";
					payIndex_ext = "/sdk/payIndex_ext.php";
					tencent_payIndex_ext = "/sdk/yyb_bug_goods.php";
				} else if (splusGameServer.contains("sdk.gateway-host.example")) {
					login = "/login";
					active = "/active";
					payIndex = "/pay/order";
					gamestatics = "/user/role";
					payIndex_ext = "/pay/order";
					tencent_payIndex_ext = "/sdk/yyb_bug_goods.php";
				} else if (splusGameServer.contains("203.0.113.10") || splusGameServer.contains("apitest.sdkvendor.example")) {
					// Posted through runOnUiThread so the Toast is created on the main thread
					// whichever thread called this method.
					activity.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(activity,"现在SDK运行环境是测试环境.", Toast.LENGTH_LONG).show();
						}
					});
					login = "/sdk/login.php";
					active = "/sdk/active.php";
					// Unlike the first branch, PAY_URL here uses the same payIndex_ext path as
					// PAY_VIVI_URL.
					payIndex = "/sdk/payIndex_ext.php";
					payIndex_ext = "/sdk/payIndex_ext.php";
					gamestatics = "/user/role";
					tencent_payIndex_ext = "/sdk/yyb_bug_goods.php";
				} else if (splusGameServer.contains("apitest")) {
					login = "/login";
					active = "/active";
					payIndex = "/pay/order";
					payIndex_ext = "/pay/order";
					gamestatics = "/user/role";
					tencent_payIndex_ext = "/sdk/yyb_bug_goods.php";
					activity.runOnUiThread(new Runnable() {
						public void run() {
							Toast.makeText(activity,"现在SDK运行环境是测试环境.", Toast.LENGTH_LONG).show();
						}
					});
				} else {
					login = "/login";
					active = "/active";
					payIndex = "/pay/order";
					payIndex_ext = "/pay/order";
					gamestatics = "/user/role";
					tencent_payIndex_ext = "/sdk/yyb_bug_goods.php";
				}
				ACTIVE_URL = SPLUS_URL + active;
				LOGIN_URL = SPLUS_URL + login;
				PAY_URL = SPLUS_URL + payIndex;
				GAMESTATICS_URL = SPLUS_URL + gamestatics;
				PAY_VIVI_URL = SPLUS_URL + payIndex_ext;
				PAY_TENCENT_URL = SPLUS_URL + tencent_payIndex_ext;
			} else {
				ACTIVE_URL = SPLUS_URL + "/sdk/active.php";
				LOGIN_URL = SPLUS_URL + "/sdk/login.php";
				PAY_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
				GAMESTATICS_URL = SPLUS_URL + "/user/role";
				PAY_VIVI_URL = SPLUS_URL + "/sdk/payIndex_ext.php";
				PAY_TENCENT_URL = SPLUS_URL + "/sdk/yyb_bug_goods.php";
			}
		}
	}

}
