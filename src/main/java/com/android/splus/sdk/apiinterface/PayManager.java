package com.android.splus.sdk.apiinterface;

import android.app.Activity;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 渠道入口：读取 assets/splusconfig.xml，按 partner 创建渠道的 IPayManager
 */
public class PayManager {

	private static PayManager payManager;

	public static PayManager getInstance() {
		if (payManager == null) {
			payManager = new PayManager();
		}
		return payManager;
	}

	/** 读取 assets 中的 xml 配置（java.util.Properties 的 xml 格式） */
	public Properties readXMLToPropertites(Activity activity, String fileName) {
		Properties properties = new Properties();
		try {
			InputStream in = activity.getAssets().open(fileName);
			try {
				// Expects the java.util.Properties XML format. A missing file or bad XML ends in
				// IllegalStateException.
				properties.loadFromXML(in);
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + fileName, e);
		}
		return properties;
	}

	/**
	 * 渠道的 IPayManager：ClassConstants.getClassPackName(partner) 所指类的 getInstance()，
	 * 已 setInitBean（参数来自 splusconfig.xml）
	 */
	public IPayManager getIPayManager(Activity activity) {
		Properties properties = readXMLToPropertites(activity, APIConstants.CONFIG_FILENAME);
		// The file is read afresh on each call. partner must be numeric, or parseInt throws.
		int partner = Integer.parseInt(properties.getProperty("partner").trim());
		IPayManager manager;
		try {
			Class<?> channel = Class.forName(ClassConstants.getClassPackName(partner));
			// The channel class needs a public static no-argument getInstance(). A missing class
			// or method becomes IllegalStateException; a result that is not an IPayManager throws
			// ClassCastException.
			manager = (IPayManager) channel.getMethod("getInstance").invoke(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("no channel class for partner " + partner, e);
		}
		// Each call builds a new InitBean, which reads the device id or creates it.
		manager.setInitBean(new InitBean(activity, properties));
		return manager;
	}
}
