/*
 * Declares the contract a payment channel implements: init, login, logout and account switching,
 * recharge, statistics reporting, the float button, and forwarding of Activity lifecycle and
 * result events. Outcomes of init, login, logout, user center, recharge and share reach the game
 * through the callback object passed in. Only the boolean queries and getFuctionManager return a
 * value. Several methods are marked deprecated and sit beside newer methods with overlapping
 * parameters.
 */
package com.android.splus.sdk.apiinterface;

import android.app.Activity;
import android.content.Intent;

/**
 * 渠道SDK接口：每个渠道类都实现它，AbstractIPayManager 是它的基础实现
 */
public interface IPayManager {

	public void oriderCallback();

	public void setDBUG(boolean logDbug);

	public void setInitBean(InitBean bean);

	/**
	 * Receives the game id, partner and InitCallBack together, so init results come back through
	 * that callback.
	 */
	public void init(Activity activity, Integer gameId, String partner,
			InitCallBack initCallBack, boolean isCustomMobile, Integer templetType);

	public void login(Activity mActivity, LoginCallBack loginCallBackURL);

	public void exitSDK();

	public void logout(Activity mActivity, LogoutCallBack logoutCallBack);

	public void enterUserCenter(Activity mActivity, LogoutCallBack logoutCallBack);

	public void sendGameStatics(Activity mActivity, String serverId,
			String serverName, String roleId, String roleName, String level);

	public void enterBBS(Activity mActivity);

	/**
	 * x is an int but y is a float, so the two coordinates are passed with different types.
	 */
	public void creatFloatButton(Activity mActivity, boolean isCustomMobile, int x, float y);

	public void dissmissFloatButton(Activity mActivity);

	public void recharge(Activity activity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack);

	/**
	 * The lifecycle methods from here on take the host activity and are paired with the activity
	 * events of the same names.
	 */
	public void onResume(Activity mActivity);

	public void onPause(Activity mActivity);

	public void onRestart(Activity mActivity);

	public void onStart(Activity mActivity);

	public void onStop(Activity mActivity);

	public void onDestroy(Activity mActivity);

	/**
	 * Takes the raw arguments of the host activity's onActivityResult, without the activity
	 * itself.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data);

	public void rechargeByQuota(Activity activity, RechargeBean rechargeInfo,
			RechargeCallBack rechargeCallBack);

	public boolean isBindUser();

	public void switchAccount(Activity mActivity, LoginCallBack loginCallBackURL);

	public void cSCenter(Activity mActivity, String RoleName);

	public void bindUser();

	public FuctionManager getFuctionManager();

	public boolean isMusicEnabled();

	public boolean unlockAchievements(Activity mActivity, String achievementID);

	public void showAchievements(Activity mActivity);

	public void LeaderboardsSubmitScore(Activity mActivity, String leaderboardID, long score);

	public void onCreate(Activity activity);

	public void AdjustGameLevelData(String levelInfo);

	/**
	 * Deprecated; the sendGameStatics overloads take the same six leading arguments.
	 */
	@Deprecated
	public void sendEnterGameStatics(Activity mActivity, String serverId,
			String serverName, String roleId, String roleName, String level);

	public void onNewIntent(Intent intent);

	public void LeaderboardsShow(Activity mActivity, String leaderboardID);

	/**
	 * Overload of sendGameStatics that adds a state and two extra strings after the level.
	 */
	public void sendGameStatics(Activity mActivity, String serverId,
			String serverName, String roleId, String roleName,
			String level, String state, String exthend1, String exthend2);

	@Deprecated
	public void doSdkShare(Activity mActivity, String gameId, String share,
			String title, String description, String imagePath,
			boolean isLandScape, ShareSdkCallBack shareSdkCallBack,
			String exthend1, String exthend2);

	public void myCardRecharge(Activity activity, RechargeBean rechargeBean,
			RechargeCallBack rechargeCallBack);

	/**
	 * Deprecated, and takes no Activity, unlike most methods here.
	 */
	@Deprecated
	public void level(String serverId, String roleId, String playerGrade, String vip,
			String nickName);

	public void onWindowFocusChanged(boolean hasFocus);
}
