/*
 * Keeps one shared set of boolean flags, each false until set, reached through a single instance
 * created on the first getFuctionManager call. Callers set most flags at once with setValue or
 * singly with the setters, then read them back with the is-getters.
 */
package com.android.splus.sdk.apiinterface;

public class FuctionManager {
	
	/**
	 * Stays null until the first getFuctionManager call, so later calls all return this object and
	 * every caller sees the same flags.
	 */
	static FuctionManager fuctionManager = null;
	private boolean isEnterUserCenter = false;
	private boolean isSwitchAccount = false;
	private boolean isEnterBBS = false;
	private boolean isLogout = false;
	private boolean isFloatButton = false;
	private boolean isExitGame = false;
	/**
	 * setValue leaves this flag alone; only setShareSdk changes it.
	 */
	private boolean isShareSdk = false;
	
	public static FuctionManager getFuctionManager(){
		if (fuctionManager==null) {
			fuctionManager = new FuctionManager();
		}
		return fuctionManager;
	}
	
	/**
	 * The second argument sets the BBS flag and the third sets the switch-account flag, so
	 * swapping these two arguments swaps those settings.
	 */
	public void setValue(boolean isCenter,boolean isBBs,boolean isSwitch,boolean isLogout,boolean isFloatButton,boolean isExitGame){
		
		setEnterUserCenter(isCenter);
		setEnterBBS(isBBs);
		setLogout(isLogout);
		setSwitchAccount(isSwitch);
		setFloatButton(isFloatButton);
		setExitGame(isExitGame);
		
	}
	public boolean isEnterUserCenter() {
		return isEnterUserCenter;
	}
	public void setEnterUserCenter(boolean isEnterUserCenter) {
		this.isEnterUserCenter = isEnterUserCenter;
	}
	public boolean isSwitchAccount() {
		return isSwitchAccount;
	}
	public void setSwitchAccount(boolean isSwitchAccount) {
		this.isSwitchAccount = isSwitchAccount;
	}
	public boolean isEnterBBS() {
		return isEnterBBS;
	}
	public void setEnterBBS(boolean isEnterBBS) {
		this.isEnterBBS = isEnterBBS;
	}
	public boolean isLogout() {
		return isLogout;
	}
	public void setLogout(boolean isLogout) {
		this.isLogout = isLogout;
	}
	public boolean isFloatButton() {
		return isFloatButton;
	}
	public void setFloatButton(boolean isFloatButton) {
		this.isFloatButton = isFloatButton;
	}
	public boolean isExitGame() {
		return isExitGame;
	}
	public void setExitGame(boolean isExitGame) {
		this.isExitGame = isExitGame;
	}

	public boolean isShareSdk() {
		return isShareSdk;
	}

	public void setShareSdk(boolean isShareSdk) {
		this.isShareSdk = isShareSdk;
	}
}
