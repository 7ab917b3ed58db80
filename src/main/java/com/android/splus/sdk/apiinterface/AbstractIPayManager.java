/*
 * Signs and posts login, order and role-statistics requests to the server, and turns the login
 * reply into a UserAccount whose getters read this object's fields. After a channel login,
 * loginSuccessSplus builds a signed map, keeps it in params and posts it. mLogindataCallback then
 * fills the m* fields and calls LoginCallBack, or shows a retry dialog that reposts the same map.
 * getSplusRecharge reads the uid and account from mUserModel, so it needs an earlier successful
 * login. parseSplusJson reports the order id or the failure through RechargeCallBack. Most
 * IPayManager methods here are empty hooks, and failures are sent to the server log together with
 * the last request string.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.android.splus.sdk.apiinterface.config.SplusLanguage;
import com.android.splus.sdk.apiinterface.log.SplusCrashHandler;
import com.android.splus.sdk.apiinterface.log.SplusLogToServer;
import com.android.splus.sdk.apiinterface.log.SplusLogType;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class AbstractIPayManager implements IPayManager {
	
	public static final String TAG = "AbstractIPayManager";
	
	/**
	 * Static, so it is shared by every instance; it is written only by the nine-argument
	 * sendGameStatics.
	 */
	public static String mserverId = "";
	/**
	 * Set only by loginSuccessSplus; closeProgressDialog, the server logs and the retry dialog all
	 * read it, so they rely on a login call having run first.
	 */
	Activity activity;
	
	protected ProgressDialog mProgressDialog;
	
	/**
	 * Stays null until a login reply with code 1 arrives or setmUserModel is called;
	 * getSplusRecharge takes uid and passport from it.
	 */
	protected UserAccount mUserModel = null;
	
	/**
	 * These fields are filled from the login reply's "data" object and read live by the
	 * UserAccount built in mLogindataCallback.
	 */
	protected String mUid = "";
	protected String mPassport = "";
	protected String mSessionid = "";
	protected String mTimestamp = "";
	protected String mSign = "";
	protected String mPartner_Uid = "";
	protected String mChanelId = "";
	protected String mChanelLable = "";
	protected String mChanelName = "";
	protected String partnerUserName = "";
	
	protected  LoginCallBack mLoginCallBack = null;
	private FuctionManager fuctionManager = null;
	/**
	 * Receives the reply's "ext" object when both are present; when isLoginCallback is true,
	 * loginSuccess is not called on mLoginCallBack.
	 */
	private LoginExtCallBack mLoginExtCallBack = null;
	private boolean isLoginCallback = false;
	
	//------------------------------------------------------------------------------
	private Map<String, String> loginExParams = null;
	private Map<String, String> rechargeParams = null;
	
	// 登陆失败回调，设置后失败时弹出重试框
	public interface LoginFailrCallBack{
		public void callBack();
	}
	/**
	 * Only whether this is set matters here: when set, a failure opens the retry dialog; when
	 * null, the failure goes straight to loginFaile.
	 */
	LoginFailrCallBack loginFailrCallBack = null;
	@Deprecated
	public void setLoginFailrCallBack(LoginFailrCallBack loginFailrCallBack) {
		this.loginFailrCallBack = loginFailrCallBack;
	}
	
	/**
	 * Sent with an order only when it is non-null and non-empty.
	 */
	private String goodsID = "";
	/**
	 * When true, a successful login writes the partner uid as "puid" into the "splustest" shared
	 * preferences.
	 */
	protected boolean isTestSavePuid = false;
	
	/**
	 * When true, onWindowFocusChanged does not report a login cancel.
	 */
	protected boolean isSdkLoginCanle = false;
	/**
	 * 设置商品ID
	 * @param goodsID
	 */
	public void setgoodsID(String goodsID){
		this.goodsID = goodsID;
	}
	/**
	 * 登陆扩展参数
	 *@param loginExParams
	 *@return void
	 */
	public void loginSetParams(Map<String, String> loginExParams) {
		this.loginExParams = loginExParams;
	}
	/**
	 * 充值额外参数
	 *@param rechargeParams
	 *@return void
	 */
	public void rechargeSetParams(Map<String, String> rechargeParams) {
		this.rechargeParams = rechargeParams;
	}
	/**
	 * A null value means APIConstants.LOGIN_URL or APIConstants.PAY_URL is used; a custom pay URL
	 * also changes what parseSplusJson returns.
	 */
	private String mPexLogin_Url = null;
	private String mPexPay_Url = null;
	/**
	 * 自定义登录地址
	 * @param pexLogin_Url
	 */
	public void setPexLogin_Url(String pexLogin_Url) {
		this.mPexLogin_Url = pexLogin_Url;
	}
	/**
	 * 自定义支付地址
	 * @param pexPay_Url
	 */
	public void setPexPayUrl(String pexPay_Url) {
		this.mPexPay_Url = pexPay_Url;
	}
	
	
	public void setLoginCallBack(LoginCallBack mLoginCallBack) {
		// Marks a channel login as started and no login reply yet; onWindowFocusChanged reads both
		// flags to detect a cancel.
		this.mLoginCallBack = mLoginCallBack;
		isStartSdkLogined = true;
		isSplusLoginBack = false;
	}
	
	/**
	 * When isLoginCallback is true, a successful login goes only to the ext callback, if ext is
	 * present, and loginSuccess is skipped.
	 */
	public void setLoginExtCallBack(LoginExtCallBack mLoginExtCallBack, boolean isLoginCallback) {
		this.mLoginExtCallBack = mLoginExtCallBack;
		this.isLoginCallback = isLoginCallback;
	}

	@Deprecated
	public void setmUserModel(UserAccount mUserModel) {
		this.mUserModel = mUserModel;
	}
	RechargeOriderCallBack mOriderCallBack = null;
	/**
	 * Cleared at the start of each order and set by parseSplusJson to the order id when the reply
	 * carries "data".
	 */
	String mOride = "";
	/**
	 * 点击充值
	 * @param activity
	 * @param rechargeBean
	 * @param rechargeCallBack
	 * @param oriderCallBack
	 */
	public void getSplusRecharge(final Activity activity,
			final RechargeBean rechargeBean,
			final RechargeCallBack rechargeCallBack,
			final RechargeOriderCallBack oriderCallBack) {
		mOriderCallBack = oriderCallBack;
		mOride = "";
		// With a null bean or a null InitBean nothing is posted and no callback fires.
		if (rechargeBean != null) {
			SDKLog.d(TAG,rechargeBean.toString());
			InitBean mInitBean = rechargeBean.getInitBean();
			HashMap<String, Object> params = new HashMap<String, Object>();
			if (mInitBean != null) {
				Integer gameid = mInitBean.getGameid();
				String partner = mInitBean.getPartner();
				String referer = mInitBean.getReferer();
				long time = DateUtil.getUnixTime();
				String deviceno = mInitBean.getDeviceNo();
				String serverName = rechargeBean.getServerName();
				float money = rechargeBean.getMoney();
				String payway = rechargeBean.getmPayway();
				Integer serverId = rechargeBean.getServerId();
				String roleId = rechargeBean.getRoleId();
				String roleName = rechargeBean.getRoleName();
				String pext = rechargeBean.getPext();
				String productId = String.valueOf(rechargeBean.getProductId());
				String outOrderid = rechargeBean.getOutOrderid();
				
				// Without a user model, the uid and passport already held in the fields are sent,
				// which are empty strings before any login.
				if (mUserModel != null) {
					mUid = this.mUserModel.getUserUid();
				}
				if (mUserModel != null) {
					mPassport = this.mUserModel.getUserName();
				}

				// The sign is the lower-case MD5 of gameid, deviceno, partner, uid, money, time
				// and appKey joined in that order. For example, 12, "d1", "p", "u", 6.0f, 100 and
				// "k" give "12d1pu6.0100k"; the float appends as "6.0".
				StringBuilder signStr = new StringBuilder();
				signStr.append(gameid).append(deviceno).append(partner).append(this.mUid).append(money).append(time).append(mInitBean.getAppKey());
				String sign = MD5Util.getMd5toLowerCase(signStr.toString());
				params.put("deviceno", deviceno);
				params.put("gameid", gameid);
				params.put("partner", partner);
				params.put("referer", referer);
				params.put("time", time);// 请求时间
				params.put("sign", sign);
				
				params.put("uid", this.mUid);
				params.put("productId", productId);
				params.put("passport", this.mPassport);
				params.put("serverId", serverId);
				params.put("serverName", serverName);
				params.put("roleId", roleId);
				params.put("roleName", roleName);
				params.put("money", money);
				params.put("pext", pext);
				params.put("payway", payway);// 支付方式
				
				params.put("mode", Phoneuitl.MODE);
				params.put("os", "android");
				params.put("osver", Phoneuitl.OSVER);
				
				params.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
				params.put("gamever", AppSdkInfoUtil.getGameVersion(activity));
				params.put("mac", Phoneuitl.getLocalMacAddress(activity));
				params.put("bundleName", AppSdkInfoUtil.getBundleId(activity));
				
				// type is 1 for a positive amount and 0 for zero or a negative amount.
				int type = 0;
				if(money > 0){
					type = 1;
				}
				params.put("type", type);
				params.put("debug", 1);
				
				params.put("gameOrderid", outOrderid);// 游戏方订单号
				params.put("account",mPassport);	//登陆的账号
				if(goodsID!= null && (!"".equals(goodsID))){
					params.put("goodsID",goodsID);
				}

				if(rechargeParams != null && rechargeParams.size()>0){
					Set<String> keySet = rechargeParams.keySet();
					for (String key : keySet) {
						params.put(key, String.valueOf(rechargeParams.get(key)));
					}
				}
				// This string is only logged and kept for failure logs; the POST sends the params
				// map itself.
				String paras = NetHttpUtil.hashMapTOgetParams(
						params, (mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url));
				
				System.out.println(paras);
				logRequestUrl = paras;
				SDKLog.d(TAG,"PAY_URL paras: " + paras);
				RequestModel model;
				model = new RequestModel(mPexPay_Url == null ? APIConstants.PAY_URL : mPexPay_Url,
						params, new LoginParser());
				NetHttpUtil.getDataFromServerPOST(activity, model,
						new NetHttpUtil.DataCallback<JSONObject>() {

							@Override
							public void callbackSuccess(JSONObject response) {
								String orider = parseSplusJson(response,
										rechargeCallBack);
								// null means parseSplusJson has already reported the failure. An
								// empty string means code 1 came back without an "orderid".
								if(orider == null){
									return;		// parseSplusJson 已回调失败
								}
								if("".equals(orider)){
									rechargeCallBack.rechargeFaile(-1, "");
									sdkRechargeLog("服务器返回null");
									return;
								}
								SDKLog.d(TAG, "oriderCallBack.callBack(orider)");
								oriderCallBack.callBack(orider);
							}

							@Override
							public void callbackError(String error) {
								// Network or transport failures are reported with code 1003, plus
								// the error text.
								rechargeCallBack.rechargeFaile(1003, error);
								sdkRechargeLog(error);
							}
						});
			}
		}
	}
	@Override
	public void oriderCallback() {
		SDKLog.d(TAG, "oriderCallback() mOriderCallBack.callBack(mOride)");
	}
	/**
	 * 解析充值返回
	 * @param splusJson
	 * @param rechargeCallBack
	 * @return 订单号；已回调失败时为 null
	 */
	public String parseSplusJson(JSONObject splusJson,
			RechargeCallBack rechargeCallBack) {
		// With code 1, the "orderid" is returned. If "data" is present, rechargeOrderId also gets
		// a JSON with code "1011". For example, {"code":1,"orderid":"A1","data":{"partner":"3"}}
		// yields {"code":"1011","orderid":"A1","channelId":"3"} and returns "A1". A missing "code"
		// reads as 0 through optInt and takes the failure branch.
		String splusOrider = "";
		try{
			if (splusJson != null) {
				int code = splusJson.optInt("code");
				if (1 == code) {
					splusOrider = splusJson.optString("orderid");

					if(splusJson.has("data")){
						// getJSONObject throws when "data" is not an object, which sends control
						// to the catch block below.
						JSONObject dataJson = splusJson.getJSONObject("data");
						JSONObject orderJson = new JSONObject();
						orderJson.put("code", String.valueOf(1011));
						orderJson.put("orderid", splusOrider);
						if(dataJson.has("productId")){
							orderJson.put("productId", dataJson.getString("productId"));
						}
						if(dataJson.has("partner")){
							orderJson.put("channelId", dataJson.getString("partner"));
						}
						if(dataJson.has("partnerCode")){
							orderJson.put("channelLable", dataJson.getString("partnerCode"));
						}
						SDKLog.v(TAG, "回调订单号:"+orderJson);
						mOride = splusOrider;
						rechargeCallBack.rechargeOrderId(String.valueOf(orderJson));
					}
					
					// 自定义支付地址时返回完整的下单结果
					SDKLog.d(TAG, "mPexPay_Url = "+mPexPay_Url);
					// With a custom pay URL the whole reply text is returned in place of the bare
					// order id, and the order callback receives that text.
					if(mPexPay_Url != null){
						splusOrider = String.valueOf(splusJson);
						SDKLog.d(TAG, "splusOrider = "+splusOrider);
					}
				} else {
					// Any code other than 1 is logged and reported as 1002 with the reply's "msg".
					// A "1012" order JSON is sent first only when "data" is present.
					sdkRechargeLog(splusJson.toString());
					if(splusJson.has("data")){
						JSONObject orderJson = new JSONObject();
						orderJson.put("code", String.valueOf(1012));
						rechargeCallBack.rechargeOrderId(String.valueOf(orderJson));
					}
					rechargeCallBack.rechargeFaile(1002, splusJson.optString("msg"));
					return null;
				}
			} else {
				sdkRechargeLog("获取订单失败，服务器返回null");
				rechargeCallBack.rechargeFaile(-1, "获取订单失败");
				return null;
			}
		} catch (Exception e) {
			if(splusJson.has("data")){
				JSONObject orderJson = new JSONObject();
				try {
					orderJson.put("code", String.valueOf(1012));
					orderJson.put("orderId", "");
					orderJson.put("productId", "");
					orderJson.put("chanelId", "");
					orderJson.put("chanelLable", "");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				rechargeCallBack.rechargeOrderId(String.valueOf(orderJson));
			}
			rechargeCallBack.rechargeFaile(-1, e.getMessage());
			sdkRechargeLog("充值客户端解析异常"+e.getMessage());
			return null;
		}
		SDKLog.d(TAG, "splusOrider end= " + splusOrider);
		return splusOrider;
	}

	/**
	 *账户登陆成功 开始登陆SDK
	 *@param _userId----渠道获取的pid
	 *@param _userSessionId---sessionId
	 *@param _token---是否需要token验证  ，没有就传""
	 *@param _userName---渠道用户名称
	 */
	public void loginSuccessSplus(final Activity mActivity,final InitBean mInitBean, final String mAppid,
			final String _userId, final String _userSessionId,
			final String _token, final String _userName,final String _nickname) {
		// Keeps the activity for the progress dialog, retry dialog and logs, which run later from
		// the callback.
		this.activity = mActivity;
		HashMap<String, Object> params = new HashMap<String, Object>();
		final Integer gameid = mInitBean.getGameid();
		String partner = mInitBean.getPartner();
		String referer = mInitBean.getReferer();
		long time = DateUtil.getUnixTime();
		String deviceno = mInitBean.getDeviceNo();

		// The login sign uses a different order from the order sign: deviceno, gameid, partner,
		// referer, time, appKey.
		StringBuilder signstr = new StringBuilder();
		signstr.append(deviceno).append(gameid).append(partner)
				.append(referer).append(time).append(mInitBean.getAppKey());
		String sign = MD5Util.getMd5toLowerCase(signstr.toString());

		params.put("deviceno", deviceno); // 设备号，代表唯一一台设备
		params.put("gameid", gameid); // 游戏方ID
		params.put("partner", partner); // partner代表渠道方
		params.put("referer", referer);
		params.put("time", time); // 当前时间
		params.put("sign", sign);

		params.put("mode", Phoneuitl.MODE);
		params.put("os", "android");
		params.put("osver", Phoneuitl.OSVER);
		
		params.put("sdkver", AppSdkInfoUtil.getSDKVersion(activity, partner));
		params.put("gamever", AppSdkInfoUtil.getGameVersion(activity));
		params.put("mac", Phoneuitl.getLocalMacAddress(activity));
		params.put("bundleName", AppSdkInfoUtil.getBundleId(activity));
		// A null or empty partner session, uid, token or nickname is sent as an empty string, so
		// the keys are always present.
		if (_userSessionId != null && !"".equals(_userSessionId)) {
			params.put("partner_sessionid", _userSessionId);	
		}else {
			params.put("partner_sessionid", "");
		}
		if (_userId != null && !"".equals(_userId)) {
			params.put("partner_uid", _userId); // partner_uid
		}else {
			params.put("partner_uid", "");
		}
		if (_token != null && !"".equals(_token)) {
			params.put("partner_token", _token); // 渠道token验证	
		}else {
			params.put("partner_token", "");
		}
		if (_nickname != null && !"".equals(_nickname)) {
			params.put("partner_nickname", _nickname); // 渠道nickName	
		}else {
			params.put("partner_nickname", "");
		}
		// The user name and appid go in as given, with no empty-string fallback.
		params.put("partner_username", _userName); // 渠道user_name
		params.put("partner_appid", mAppid);

		if(loginExParams != null && loginExParams.size()>0){
			Set<String> keySet = loginExParams.keySet();
			for (String key : keySet) {
				params.put(key, String.valueOf(loginExParams.get(key)));
			}
		}
		
		String paras = NetHttpUtil.hashMapTOgetParams(params, (mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url));
		logRequestUrl = paras;
		Log.d(TAG, "LOGIN_URL paras: " + paras);
		
		// The dialog stays up until mLogindataCallback closes it on success or error.
		showProgressDialog(mActivity);//展示等待框
		
		// The map is kept so the retry dialog can repost it unchanged, with the same time and
		// sign.
		this.params = params;
		// Set before the reply arrives, so onWindowFocusChanged does not report a cancel while the
		// request is in flight.
		isSplusLoginBack = true;
		NetHttpUtil.getDataFromServerPOST(mActivity, new RequestModel(mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url, params,
				new LoginParser()), mLogindataCallback);
	}
	
	HashMap<String, Object> params = new HashMap<String, Object>();
	 
	/**
	 * Counts retry clicks in the failure dialog; it is reset to 0 on success and when the retries
	 * run out.
	 */
	private int failNum = 0;
	 
	/**
	 * Shared by the first login post and every retry post, so all replies pass through the same
	 * handling and the same failNum.
	 */
	private NetHttpUtil.DataCallback<JSONObject> mLogindataCallback = new NetHttpUtil.DataCallback<JSONObject>() {
		@Override
		public void callbackSuccess(JSONObject response) {
			// A null reply goes through callbackError, which also closes the progress dialog.
			if (response == null) {
				callbackError("服务器返回null");
				return;
			}
			closeProgressDialog();		//关闭等待框
			isSplusLoginBack = true;
			Log.d(TAG, "splus 登陆后回调:" + response);
			 
			try {
				if (response.optInt("code") == 1) {	
					//成功返回
					failNum = 0;
					JSONObject data = response.optJSONObject("data");
					// A reply without a "data" object throws here and is handled in the catch
					// block like a failed login.
					JSONObject ext = data.optJSONObject("ext");
					if(ext != null && mLoginExtCallBack != null){
						mLoginExtCallBack.callBackExt(ext);
					}
					mUid = data.optString("uid");
					mPassport = data.optString("username");	
					mSessionid = data.optString("sessionID");	
					mTimestamp = data.optString("timestamp");	
					mSign = data.optString("sign");	
					mPartner_Uid = data.optString("partner_uid");
					
					// Missing channel fields fall back to "0", "test", "test" and an empty user
					// name.
					if(data.has("partner")){
						mChanelId = String.valueOf(data.optInt("partner"));
					}else {
						mChanelId = "0";
					}
					if(data.has("partnerCode")){
						mChanelLable = data.optString("partnerCode");
					}else {
						mChanelLable = "test";
					}
					if(data.has("partnerName")){
						mChanelName = data.optString("partnerName");
					}else{
						mChanelName = "test";
					}
					if(data.has("partnerUserName")){
						partnerUserName = data.optString("partnerUserName");
					}else{
						partnerUserName = "";
					}
					
					
					
					// The getters read the outer fields at call time, so a later login changes
					// what an existing instance returns.
					mUserModel = new UserAccount() {

						@Override
						public String getUserUid() {
							return mUid;
						}

						@Override
						public String getUserName() {
							return mPassport;
						}

						@Override
						public String getSession() {
							return mSessionid;
						}

						@Override
						public String getPartner_Uid() {
							return mPartner_Uid;
						}

						@Override
						public String getTimestamp() {
							return mTimestamp;
						}

						@Override
						public String getSign() {
							return mSign;
						}

						@Override
						public String getChannelId() {
							return mChanelId;
						}

						@Override
						public String getChannelLable() {
							return mChanelLable;
						}

						@Override
						public String getChannelName() {
							return mChanelName;
						}

						@Override
						public String getPartnerUserName() {
							return AbstractIPayManager.this.partnerUserName;
						}
						
					};
					if(isTestSavePuid){
						Map<String, Object> parma = new HashMap<String, Object>();
						parma.put("puid", mPartner_Uid);
						SDKLog.d(TAG, "mPartner_Uid:" + mPartner_Uid);
						AppSdkInfoUtil.saveSharedPreferences(AbstractIPayManager.this.activity, "splustest", parma);
					}
					Log.d(TAG, "Splus login ---->登陆成功跳转页面");
					if (mLoginCallBack != null) {
						if(!isLoginCallback){
							// loginSuccess is delivered only when a LoginCallBack is set and
							// isLoginCallback is false.
							mLoginCallBack.loginSuccess(mUserModel);
						}
					}
				} else {
					//失败
					Log.d(TAG, "Splus login ---->登陆失败回调");
					// The retries run out once five clicks have been counted: failures at failNum
					// 0 to 4 show the dialog, and the one at 5 reports 8002 and resets. That is
					// six posts in all.
					if(failNum == 5){
						failNum = 0;
						if(mLoginCallBack != null){
							mLoginCallBack.loginFaile(8002,
									"code: " + response.optInt("code"));
						}
						sdkLoginLog(response.toString());
					}else{
						SDKLog.d(TAG, "faile ---------------");
						sdkLoginLog(response.toString());
						showFailrAlertDialog(AbstractIPayManager.this.activity, response.optString("msg"));
					}
				}
			} catch (Exception e) {
				// Mirrors the failure branch above, so a malformed success reply also uses up a
				// retry.
				if(failNum == 5){
					failNum = 0;
					if(mLoginCallBack != null){
						mLoginCallBack.loginFaile(8002,
								"code: " + response.optInt("code"));
					}
					sdkLoginLog(response.toString());
				}else{
					SDKLog.d(TAG, "faile ---------------");
					
					showFailrAlertDialog(AbstractIPayManager.this.activity, response.optString("msg"));
					sdkLoginLog(response.toString());
				}
			}
		}

		@Override
		public void callbackError(String error) {
			// Also marks the reply as received, so a network error is not later reported as a
			// cancel.
			isSplusLoginBack = true;
			closeProgressDialog();		//关闭等待框
			SDKLog.d(TAG, "callbackError(String error):" + error);
			if(failNum == 5){
				failNum = 0;
				sdkLoginLog(error);
				if(mLoginCallBack != null){
					mLoginCallBack.loginFaile(8002,
							"code: " + error);
				}
			}else{
				SDKLog.d(TAG, "faile ---------------");
				sdkLoginLog(error);
				showFailrAlertDialog(AbstractIPayManager.this.activity, error);
			}
		}
	};
	
	
	/**
	 * Holds the request string from the latest login, order or statistics call; each failure log
	 * sends whichever one ran last.
	 */
	private String logRequestUrl = "";
	/**
	 * 登录回执日志
	 * @param data
	 */
	public void sdkLoginLog(String data){
		 // Reads the activity field, so it depends on loginSuccessSplus having set it.
		 new SplusLogToServer().logRequestToServer(activity, SplusLogType.SDK_LOGIN_FAIL, this.logRequestUrl, data);
	}
	/**
	 * 充值回执日志
	 * @param data
	 */
	public void sdkRechargeLog(String data){
		new SplusLogToServer().logRequestToServer(activity, SplusLogType.SDK_RECHARGE_FAIL, this.logRequestUrl, data);
	}
	/**
	 * Reused for each failure dialog, and the activity is bound from the first one it was created
	 * with.
	 */
	AlertDialog.Builder builder = null;
	/**
	 * 登陆失败的弹框
	 * @param activity
	 * @param msg
	 */
	public void showFailrAlertDialog(final Activity activity, final String msg){
		// The retry dialog is shown only when a LoginFailrCallBack is set; otherwise the failure
		// is reported at once as 8002 and nothing is retried.
		if(loginFailrCallBack != null){
			activity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					if(builder == null){
						builder = new AlertDialog.Builder(activity);
					}
					String mssage = msg;
					// Only the text before the first "=splsu=" separator is shown to the player.
					if(msg.contains("=splsu=")){
						mssage = msg.split("=splsu=")[0];
					}
					builder.setTitle("提示");
					builder.setMessage(mssage);
					builder.setCancelable(false);
					builder.setNegativeButton("确定", new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Counts the retry before reposting the saved params map with a fresh
							// progress dialog.
							failNum++;
							showProgressDialog(activity);//展示等待框
							NetHttpUtil.getDataFromServerPOST(activity, new RequestModel(mPexLogin_Url == null ? APIConstants.LOGIN_URL : mPexLogin_Url, params,
									new LoginParser()), mLogindataCallback);
						}
					});
					builder.show();
					SDKLog.d(TAG, "AlertDialog.Builder : "+ mssage);
				}
			});
		} else if (mLoginCallBack != null) {
			mLoginCallBack.loginFaile(8002, msg);
		}
		
	}
	
	protected  boolean isSplusLoginBack = false;
	protected  boolean isStartSdkLogined = false;
	
	/**
	 * Skipped while the activity is finishing; any earlier dialog is dismissed first, so at most
	 * one is held in mProgressDialog.
	 */
	protected void showProgressDialog(final Activity activity) {
		
		if (!activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try{
				        if (mProgressDialog != null) {
				            mProgressDialog.dismiss();
				            mProgressDialog = null;
				        }
						mProgressDialog = new ProgressDialog(activity);
				        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				        mProgressDialog.setTitle(SplusLanguage.splusLoginTips);
				        mProgressDialog.setMessage(SplusLanguage.splusLoginProing);
				        mProgressDialog.setIndeterminate(false);
				        mProgressDialog.setCancelable(false);
				        mProgressDialog.setCanceledOnTouchOutside(false);
				        mProgressDialog.show();
				        Log.d(TAG, "----------this.mProgressDialog.show()");
					}catch(Exception e){
						e.printStackTrace();
					}
				}
			});
		}
	}
	
	protected void closeProgressDialog() {

		// Uses the activity field, not a parameter, so the dialog is closed on the activity saved
		// by loginSuccessSplus.
		if (!activity.isFinishing()) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					if (mProgressDialog != null && mProgressDialog.isShowing()) {
						mProgressDialog.dismiss();
					}
					Log.d(TAG, "----------this.mProgressDialog.dismiss()");
				}
			});
		}
	}
	
	//==============================IPayManager接口实现==============================
	@Override
	public void setDBUG(boolean logDbug) {
		// This static flag also decides in onCreate whether the crash handler is installed, so it
		// must be set before onCreate to have that effect.
		SplusLogToServer.isDebug = logDbug;
	}
	
	/*
	 * 设置SDK元素、联运方可见， 玩家不可见。 参数初始化
	 */
	@Override
	public void setInitBean(InitBean bean) {

	}

	/*
	 * SDK初始化
	 */
	@Override
	public void init(Activity activity, Integer gameId, String partner,
			InitCallBack initCallBack, boolean isCustomMobile , Integer templetType) {
		
	}

	/*
	 * 用户登录
	 */
	@Override
	public void login(Activity mActivity, LoginCallBack loginCallBackURL) {
		// Only prints; a login flow has to be supplied by an overriding class.
		System.out.println("login");
		
	}
	
	/*
	 * 退出游戏
	 */
	@Override
	public void exitSDK() {
		
	}

	/*
	 * 注销
	 */
	@Override
	public void logout(Activity mActivity, LogoutCallBack logoutCallBack) {
		
	}
	
	
	/*
	 * 跳转用户中心
	 */
	@Override
	public void enterUserCenter(Activity mActivity,
			LogoutCallBack logoutCallBack) {
		
	}

	/**
	 * 数据统计
	 * <p>
	 * 参数说明:
	 * 
	 * @param serverId
	 *            --服务器ID
	 * @param serverName
	 *            --服务器 名称
	 * @param roleId
	 *            --角色ID
	 * @param roleName
	 *            --角色名称
	 * @param level
	 *            --等级
	 */
	@Override
	public void sendGameStatics(Activity mActivity, String serverId,
			String serverName, final String roleId, final String roleName,
			String level) {
		
	}

	
	/**
	 * 论坛界面跳转（可选）
	 */
	@Override
	public void enterBBS(Activity mActivity) {
		
	}

	@Override
	public void creatFloatButton(final Activity mActivity,
			boolean isCustomMobile, int x, float y) {
		
	}

	@Override
	public void dissmissFloatButton(Activity mActivity) {
		
	}

	@Override
	public void recharge(final Activity activity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack) {
		
	}

	public void onResume(Activity mActivity) {
		
	}
	@Override
	public void onPause(Activity mActivity) {
		
	}

	@Override
	public void onRestart(Activity mActivity) {
		
	}

	@Override
	public void onStart(Activity mActivity) {
		
	}

	@Override
	public void onStop(Activity mActivity) {
		
	}

	@Override
	public void onDestroy(Activity mActivity) {
		
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
	}

	@Override
	public void rechargeByQuota(Activity activity, RechargeBean rechargeInfo,
			RechargeCallBack rechargeCallBack) {
		
	}

	@Override
	public boolean isBindUser() {
		
		// Like the other boolean hooks here, this reports false unless overridden.
		return false;
	}

	@Override
	public void switchAccount(Activity mActivity, LoginCallBack loginCallBackURL) {
		
	}

	@Override
	public void cSCenter(Activity mActivity, String RoleName) {
		
	}

	@Override
	public void bindUser() {
		
	}

	@Override
	public FuctionManager getFuctionManager() {
		return FuctionManager.getFuctionManager();
	}

	@Override
	public boolean isMusicEnabled() {
		
		return false;
	}

	@Override
	public boolean unlockAchievements(Activity mActivity, String achievementID) {
		
		return false;
	}

	@Override
	public void showAchievements(Activity mActivity) {
		
	}

	@Override
	public void LeaderboardsSubmitScore(Activity mActivity,
			String leaderboardID, long score) {
		
	}

	@Override
	public void onCreate(Activity activity) {
		// Reads the SDK version with partner "1", logs it and shows the logo dialog on each call.
		String sdkVersion = AppSdkInfoUtil.getSDKVersion(activity, "1");
		SDKLog.d(TAG, "sdkVersion :" + sdkVersion);
		DialogLogo.showDialogLogo(activity);
		if(SplusLogToServer.isDebug){
			SplusCrashHandler.getInstance().init(activity);
		}
	}
	
	@Override
	public void AdjustGameLevelData(String levelInfo) {
		
	}

	@Override
	@Deprecated
	public void sendEnterGameStatics(Activity mActivity, String serverId,
			String serverName, final String roleId, final String roleName,
			String level) {
		
	}

	@Override
	public void onNewIntent(Intent intent) {
		
	}
	@Override
	public void LeaderboardsShow(Activity mActivity, String leaderboardID) {
		
	}

	@Override
	public void sendGameStatics(Activity mActivity, String serverId,
			final String serverName, final String roleId, final String roleName,
			String level, String state, String exthend1, String exthend2) {
		// Stores the server id in the static field before sending; state becomes the "do"
		// parameter of the statistics post.
		mserverId = serverId;
		splusGameStatics(mActivity, roleId, roleName, serverId, serverName, state, level);
	}
	
	public void splusGameStatics(final Activity mActivity, String roleId,
			String roleName, String serverId, String serverName, String state, String roleLevel){
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("uid", this.mUid);
		params.put("partner_uid", this.mPartner_Uid);
		String gameId = "";
		// Game id, partner and key come from the static InitBean.initBean and stay empty strings
		// when it is null.
		if(InitBean.initBean != null){
			gameId = String.valueOf(InitBean.initBean.getGameid());
		}
		String partner = "";
		if(InitBean.initBean != null){
			partner = String.valueOf(InitBean.initBean.getPartner());
		}
		String gamekey = "";
		if(InitBean.initBean != null){
			gamekey = String.valueOf(InitBean.initBean.getAppKey());
		}
		
		params.put("gameid", gameId);
		params.put("partner", partner);
		params.put("roleId", roleId);
		params.put("roleName", roleName);
		params.put("serverId", serverId);
		params.put("serverName", serverName);
		params.put("do", state);
		
		params.put("roleLevel", roleLevel);
		long time = DateUtil.getUnixTime();
		params.put("time", time);
		params.put("mode", Phoneuitl.MODE);
		params.put("os", "android");
		params.put("osver", Phoneuitl.OSVER);
		
		StringBuilder signStr = new StringBuilder();
		// The sign is the MD5 of uid, partner_uid, roleId, serverId, time and game key joined in
		// that order; before login, uid and partner_uid are empty.
		signStr.append(this.mUid).append(this.mPartner_Uid).append(roleId).append(serverId).append(time).append(gamekey);
		String sign = MD5Util.getMd5toLowerCase(signStr.toString());
		params.put("sign", sign);

		String paras = NetHttpUtil.hashMapTOgetParams(
				params, APIConstants.GAMESTATICS_URL);
		logRequestUrl = paras;
		SDKLog.d(TAG, "LOGIN_URL paras: " + paras);
		// Posted with no callback, so the reply is not read and this call reports neither success
		// nor failure.
		NetHttpUtil.getDataFromServerPOST(mActivity, new RequestModel(APIConstants.GAMESTATICS_URL, params,
				new LoginParser()));
	}

	@Override
	@Deprecated
	public void doSdkShare(Activity mActivity, String gameId, String share,
			String title, String description, String imagePath,
			boolean isLandScape, ShareSdkCallBack shareSdkCallBack,
			String exthend1, String exthend2) {
		
	}


	@Override
	public void myCardRecharge(Activity activity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack) {
		
	}

	@Override
	@Deprecated
	public void level(String serverId, String roleId, String playerGrade, String vip,
			String nickName) {
		
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		System.out.println(hasFocus+"  isStartSdkLogined:"+isStartSdkLogined+"  isSplusLoginBack:"+isSplusLoginBack);
		// Fires once focus returns after setLoginCallBack while no login post or reply has
		// happened and no cancel flag is set. It reports 8003, then clears isStartSdkLogined, so
		// it fires only once per setLoginCallBack.
		if(hasFocus && isStartSdkLogined && !isSplusLoginBack && !this.isSdkLoginCanle){
			SDKLog.d(TAG, "SPLUS_LOGIN_CANLE");
			if (mLoginCallBack != null) {
				 mLoginCallBack.loginFaile(8003, "login canle");
		    }
			isStartSdkLogined = false;
		}
	}
}
