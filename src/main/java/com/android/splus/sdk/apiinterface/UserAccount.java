/*
 * Describes the account data a logged-in user exposes, all as strings: ids, names, a session, a
 * timestamp and a sign, plus channel details.
 */
package com.android.splus.sdk.apiinterface;

/**
 * 登录成功的用户
 */
public interface UserAccount {

	public String getUserUid();

	public String getUserName();

	public String getSession();

	public String getPartner_Uid();

	public String getTimestamp();

	public String getSign();

	public String getChannelId();

	public String getChannelLable();

	public String getChannelName();

	public String getPartnerUserName();
}
