/*
 * Immutable holder for nine string values of a PayPal confirmation; only id can be read, through
 * the package-private getId.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

/**
 * PayPal 支付确认信息
 */
class PaypalRespondBean {

	private final String response_type;
	private final String state;
	private final String id;
	private final String create_time;
	private final String intent;
	private final String platform;
	private final String paypal_sdk_version;
	private final String product_name;
	private final String environment;

	/**
	 * Arguments follow the field order, and all nine are strings stored as given.
	 */
	PaypalRespondBean(String response_type, String state, String id, String create_time, String intent,
			String platform, String paypal_sdk_version, String product_name, String environment) {
		this.response_type = response_type;
		this.state = state;
		this.id = id;
		this.create_time = create_time;
		this.intent = intent;
		this.platform = platform;
		this.paypal_sdk_version = paypal_sdk_version;
		this.product_name = product_name;
		this.environment = environment;
	}

	String getId() {
		return id;
	}
}
