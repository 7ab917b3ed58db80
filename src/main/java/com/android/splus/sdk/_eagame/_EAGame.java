/*
 * Connects the splus payment framework to the Sylator platform SDK, with PartyTrack event tracking
 * and Chartboost ads alongside. Startup is chained: splus init runs first, Sylator init runs only
 * if that succeeds, and tracking and ads start only after Sylator succeeds; the caller gets 6001
 * on success or 6002 on either failure. Login asks Sylator for a native login and hands the
 * returned uid, token and name to loginSuccessSplus. Recharge reads a goods identifier from the
 * bean's pext JSON, gets an order id through getSplusRecharge, then sends a Sylator pay request
 * for that order. Activity lifecycle calls are passed on to Chartboost.
 */
package com.android.splus.sdk._eagame;

import android.app.Activity;

import com.android.splus.sdk.apiinterface.AbstractIPayManager;
import com.android.splus.sdk.apiinterface.InitBean;
import com.android.splus.sdk.apiinterface.InitCallBack;
import com.android.splus.sdk.apiinterface.LoginCallBack;
import com.android.splus.sdk.apiinterface.RechargeBean;
import com.android.splus.sdk.apiinterface.RechargeCallBack;
import com.android.splus.sdk.apiinterface.RechargeOriderCallBack;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Libraries.CBLogging;
import com.chartboost.sdk.Model.CBError;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import it.partytrack.sdk.Track;

import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public class _EAGame extends AbstractIPayManager{

	/**
	 * Filled by setInitBean; init, login and recharge all dereference it, so setInitBean must run
	 * before any of them.
	 */
	private InitBean mInitBean;
	private Properties mProperties;
	/**
	 * Set by rechargeByQuota and read later in the asynchronous order callback, so it always holds
	 * the value from the most recent rechargeByQuota call.
	 */
	String identifier = "";

	@Override
	public void setInitBean(InitBean initbean) {
		this.mInitBean = initbean;
		this.mProperties = mInitBean.getProperties();
	}

	private static _EAGame m__eaGame;

	/**
	 * An empty or null value means no Sylator login is held, and toLoginEAGame only sends a login
	 * request in that state.
	 */
	private static String mSylatorUid = "";
	/**
	 * Lazy creation with a second null check inside the lock, so threads that race on the first
	 * call still share one instance.
	 */
	public static _EAGame getInstance() {
		if (m__eaGame == null) {
			synchronized (_EAGame.class) {
				if (m__eaGame == null) {
					m__eaGame = new _EAGame();
				}
			}
		}
		return m__eaGame;
	}
	
	@Override
	public void init(final Activity activity, Integer gameid, String appkey, final InitCallBack initCallBack, boolean isRotationScreen, Integer screenDirection) {
		super.init(activity, gameid, appkey, initCallBack, isRotationScreen, screenDirection);
		// Sylator init only starts once splus init reports success; every failure path reports
		// code 6002 to the caller.
		mInitBean.initSplus(activity, initCallBack, new InitBean.InitBeanSuccess() {
			@Override
			public void initBeaned(boolean sucess) {
				if (sucess) {
					// The three payment channel flags are set before initSDK is called.
					SylatorSDK.getInstance.isShowGooglePay(true);
					SylatorSDK.getInstance.isShowMolPay(true);
					SylatorSDK.getInstance.isShowPaypal(true);
					SylatorSDK.getInstance.initSDK(activity.getApplication(), new IRespondBeanAsyncResponseListener<String>() {
								@Override
								public void onSuccess(String respondBean) {
									
									System.out.println("初始化 SylatorSDK 成功");
									
									// Tracking and Chartboost are started before initSuccess, so
									// the game is told init is done only after they are running.
									Track.start(activity, 6180, "YOUR_PARTYTRACK_APP_KEY");

									//第一个参数Activity，第二个参数Chartboost的AppId，第三个参数Chartboost的App Signature
									Chartboost.startWithAppId(activity, "YOUR_CHARTBOOST_APP_ID", "YOUR_CHARTBOOST_APP_SIGNATURE");


									Chartboost.setLoggingLevel(CBLogging.Level.ALL);
									// The delegate field is assigned when the instance is built,
									// so it is already set here.
									Chartboost.setDelegate(delegate);
									Chartboost.onCreate(activity);
									
									initCallBack.initSuccess(6001, null);
									
								}
								@Override
								public void onFailure(SylatorErrorBean e) {
									System.out.println("初始化 SylatorSDK 失败, 原因 =" + e.getMsg());
									// 初始化失败,回调初始化失败接口
									initCallBack.initFaile(6002, "Sơ khởi hóa thất bại");
									
								}
				});
				}else {
					// 初始化失败,回调初始化失败接口
					initCallBack.initFaile(6002, "Sơ khởi hóa thất bại");
				}	
			}
		});
	}
	
	
	@Override
	public void sendGameStatics(Activity activity, String serverId, String serverName, String roleId, String roleName,
			String level, String state, String extend1, String extend2) {
		super.sendGameStatics(activity, serverId, serverName, roleId, roleName, level, state, extend1, extend2);
		// Only state "2" records event 43979. A null state throws because equals is called on it.
		if (state.equals("2")) {
			Track.event(43979);
		}
	}
	
	@Override
	public void AdjustGameLevelData(String level) {
		super.AdjustGameLevelData(level);
		System.out.println("level = " + level);
		// Only the exact strings "6" and "10" record an event. For example, level "7" only prints
		// the log line.
		if (level.equals("6")) {
			System.out.println("等级达到6时记录");
			Track.event(43980);
		} else if (level.equals("10")) {
			System.out.println("等级达到10时记录");
			Track.event(43981);
		}
	}
	
	@Override
	public void login(final Activity activity, LoginCallBack loginCallBack) {
		super.login(activity, loginCallBack);
		setLoginCallBack(loginCallBack);
		// A retry through this hook sends a new Sylator login only if mSylatorUid is still empty,
		// because of the guard in toLoginEAGame.
		setLoginFailrCallBack(new LoginFailrCallBack() {
			@Override
			public void callBack() {
				toLoginEAGame(activity);
			}
		});
		// Cleared so that an explicit login call always passes the guard in toLoginEAGame and asks
		// Sylator again.
		mSylatorUid = "";
		toLoginEAGame(activity);
	}
	private void toLoginEAGame(final Activity activity) {
		if (mSylatorUid == null || "".equals(mSylatorUid)) {
			SylatorNativeLoginRequestBean loginBean = new SylatorNativeLoginRequestBean();
			SylatorSDK.getInstance.requestCommand(activity, loginBean, new IRespondBeanAsyncResponseListener<SylatorLoginRespondBean>() {
				@Override
				public void onSuccess(SylatorLoginRespondBean bean) {
					System.out.println("登录成功");

					String uid = bean.getUid();
					// Stored before loginSuccessSplus runs, so later calls to toLoginEAGame skip
					// the request while this uid is held.
					mSylatorUid = bean.getUid();
					String userName = bean.getUname();
					String token = bean.getToken();
					
					// The game id goes in as a string, and empty strings fill the two unused
					// slots.
					loginSuccessSplus(activity, mInitBean, String.valueOf(mInitBean.getGameid()), uid, "", token, userName, "");
				}

				@Override
				public void onFailure(SylatorErrorBean e) {
					System.out.println("登录 SylatorSDK 失败, 原因 =" + e.getMsg());
					// 失败
					if (mLoginCallBack != null) {
						// mLoginCallBack is the inherited field set by setLoginCallBack, so it is
						// null-checked before use.
						mLoginCallBack.loginFaile(8002, "Đăng Nhập Thất Bại");
					}
				}
			});
		}
	}
	

	@Override
	public void onStart(Activity activity) {
		super.onStart(activity);
		// Each lifecycle hook runs the base behaviour first and then forwards to Chartboost.
		Chartboost.onStart(activity);
	}

	@Override
	public void onPause(Activity activity) {
		super.onPause(activity);
		Chartboost.onPause(activity);
		System.out.println("onPause");
	}

	@Override
	public void onStop(Activity activity) {
		super.onStop(activity);
		Chartboost.onStop(activity);
	}
	
	@Override
	public void onDestroy(Activity activity) {
		super.onDestroy(activity);
		Chartboost.onDestroy(activity);
	}
	

	@Override
	public void recharge(final Activity activity, final RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack) {
		super.recharge(activity, rechargeBean, rechargeCallBack);
		// Delegates entirely to rechargeByQuota, so both base methods run for one recharge call.
		rechargeByQuota(activity, rechargeBean, rechargeCallBack);
	}
	
	@Override
	public void rechargeByQuota(final Activity activity, final RechargeBean rechargeBean, final RechargeCallBack rechargeCallBack) {
		super.rechargeByQuota(activity, rechargeBean, rechargeCallBack);
		// A null bean does nothing and fires no callback.
		if (rechargeBean != null) {
			rechargeBean.setInitBean(mInitBean);
			String jsonStr = rechargeBean.getPext();
			// Reset first so that an empty or malformed pext leaves an empty identifier. optString
			// also gives an empty string when the key is absent. For example, pext
			// {"identifier":"gem_100"} gives "gem_100".
			identifier = "";
			if (jsonStr != null && !"".equals(jsonStr)) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					identifier = jsonObj.optString("identifier");
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			// The order id comes back asynchronously, and the Sylator pay request is built only
			// inside this callback.
			getSplusRecharge(activity, rechargeBean, rechargeCallBack, new RechargeOriderCallBack() {
				@Override
				public void callBack(String orider) {
					System.out.println("orider = " + orider);
					// Payment needs a Sylator login session. Without one the recharge fails with
					// code 1002 and no request is sent.
					if (SylatorSDK.getInstance.getUserLoginInfo() != null) {
						
						// The money value becomes a string by concatenation, and "yn_a" is passed
						// as a fixed argument.
						SylatorNativePayRequestBean payBean = new SylatorNativePayRequestBean(
							SylatorSDK.getInstance.getUserLoginInfo().getUname()
								, rechargeBean.getProductName(), rechargeBean.getMoney()+"", orider, "yn_a");
						
						payBean.setGoodsId(identifier);
						// Joins the order id and identifier with a pipe. For example, order "A1"
						// and identifier "gem_100" give "A1|gem_100".
						payBean.setExtraParameters(orider + "|" + identifier);
						SylatorSDK.getInstance.requestCommand(activity, payBean, new IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean>() {
								@Override
								public void onSuccess(SylatorNativePayRespondBean bean) {
									System.out.println("充值成功");
									
									// Recorded in USD with a quantity of 1 on each successful
									// payment.
									Track.payment(rechargeBean.getProductName(), rechargeBean.getMoney(), "USD", 1);

									if (rechargeCallBack != null) {
										rechargeCallBack.rechargeSuccess(mUserModel);
									}
								}

								@Override
								public void onFailure(SylatorErrorBean e) {
									System.out.println("充值失败="+e.getMsg());
									if (rechargeCallBack != null) {
										// Uses the same 1002 code and message as the no-session
										// branch, so the caller cannot tell the two cases apart.
										rechargeCallBack.rechargeFaile(1002, "CBT không mở nạp thẻ");
									}
								}
						});
					} else if (rechargeCallBack != null) {
						rechargeCallBack.rechargeFaile(1002, "CBT không mở nạp thẻ");
					}
				}
			});
		}
	}

	
	/**
	 * Every should* method returns true, so Chartboost may request and show any interstitial,
	 * more-apps page or rewarded video. Every did* and will* callback is empty.
	 */
	private ChartboostDelegate delegate = new ChartboostDelegate() {
		// 插页广告的方法
		@Override
		public boolean shouldRequestInterstitial(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayInterstitial(String location) {
			return true;
		}

		@Override
		public void didCacheInterstitial(String location) {
		}

		@Override
		public void didFailToLoadInterstitial(String location,
				CBError.CBImpressionError error) {
		}

		@Override
		public void didDismissInterstitial(String location) {
		}

		@Override
		public void didCloseInterstitial(String location) {
		}

		@Override
		public void didClickInterstitial(String location) {
		}

		// 更多应用的方法
		@Override
		public boolean shouldRequestMoreApps(String location) {
			return true;
		}

		@Override
		public boolean shouldDisplayMoreApps(String location) {
			return true;
		}

		@Override
		public void didFailToLoadMoreApps(String location,
				CBError.CBImpressionError error) {
		}

		@Override
		public void didCacheMoreApps(String location) {
		}

		@Override
		public void didDismissMoreApps(String location) {
		}

		@Override
		public void didCloseMoreApps(String location) {
		}

		@Override
		public void didClickMoreApps(String location) {
		}

		@Override
		public void didDisplayInterstitial(String location) {
		}

		@Override
		public void didDisplayMoreApps(String location) {
		}

		@Override
		public void didFailToRecordClick(String uri,
				CBError.CBClickError error) {
		}

		// 播放视频的有关方法
		@Override
		public boolean shouldDisplayRewardedVideo(String location) {
			return true;
		}

		@Override
		public void didCacheRewardedVideo(String location) {
		}

		@Override
		public void didFailToLoadRewardedVideo(String location,
				CBError.CBImpressionError error) {
		}

		@Override
		public void didDismissRewardedVideo(String location) {
		}

		@Override
		public void didCloseRewardedVideo(String location) {
		}

		@Override
		public void didClickRewardedVideo(String location) {
		}

		@Override
		public void didCompleteRewardedVideo(String location, int reward) {
		}

		@Override
		public void willDisplayVideo(String location) {
		}

		@Override
		public void didDisplayRewardedVideo(String location) {
		}
	};

}
