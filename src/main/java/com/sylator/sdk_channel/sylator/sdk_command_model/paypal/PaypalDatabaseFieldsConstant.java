/*
 * The enum constant names spell JSON keys of a PayPal confirmation at three levels: respond holds
 * the top-level keys, two of which share the other enums' names.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

/**
 * PayPal 支付确认 JSON 的字段名
 */
final class PaypalDatabaseFieldsConstant {

	private PaypalDatabaseFieldsConstant() {
	}

	enum respond {
		response_type, response, client
	}

	enum response {
		state, id, create_time, intent
	}

	enum client {
		platform, paypal_sdk_version, product_name, environment
	}
}
