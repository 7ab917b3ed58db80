/*
 * Runs a single PayPal sale for one request bean. onCreate uses the SDK debug mode to pick the
 * sandbox or production environment and the matching client id from meta-data, starts
 * PayPalService with that configuration, reads the serialized request bean from the "requestBean"
 * extra and opens the PayPal payment screen. onActivityResult turns the outcome into a platform
 * payment callback plus a success report, or into an error bean. Success and errors go to the
 * static paypalCommand. The activity finishes after every result and stops the service in
 * onDestroy.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.paypal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalDatabaseFieldsConstant.client;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalDatabaseFieldsConstant.respond;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalDatabaseFieldsConstant.response;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;
import com.sylator.toolutils.JSONTools;
import com.sylator.toolutils.ToolsFunctionForThisProgect;
import com.paypal.android.sdk.payments.PayPalConfiguration;
import com.paypal.android.sdk.payments.PayPalPayment;
import com.paypal.android.sdk.payments.PayPalService;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.paypal.android.sdk.payments.PaymentConfirmation;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PaypalActivity extends Activity {
	
	private final String TAG = getClass().getSimpleName();
	
	private SylatorPaypalRequestBean sylatorPaypalRequestBean;

	// PayPal app 客户端凭据（适用于沙盒和生产环境），从 meta-data 中读取。
	private static String CLIENT_ID = null;
	/**
	 * Static, so it is shared across instances; every onCreate overwrites it before use, so the
	 * sandbox default only matters until then.
	 */
	private static String environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;

	/**
	 * Built in onCreate and read again in onBuyPressed, so onCreate must finish its else branch
	 * before a payment is started.
	 */
	private static PayPalConfiguration config;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Debug mode reads the sandbox client id key, and release mode reads the production key.
		if (SylatorSDK.getInstance.isDebugModel()) {
			environment = PayPalConfiguration.ENVIRONMENT_SANDBOX;
			CLIENT_ID = ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.sandbox_client_id");
		} else {
			environment = PayPalConfiguration.ENVIRONMENT_PRODUCTION;
			CLIENT_ID = ToolsFunctionForThisProgect.getMetaDataString("Sylator.paypal.client_id");
		}

		// Without a client id, no service or payment is started and paypalCommand is not called;
		// the dialog's OK button only closes the activity.
		if (CLIENT_ID == null) {
			new AlertDialog.Builder(this).setTitle("Error")
					.setMessage("client_id is null;"
							+ "Unable to find explicit meta-data “Sylator.paypal.client_id” " + " have you declared this meta-data in your AndroidManifest.xml?")
					.setNegativeButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
		} else {
			config = new PayPalConfiguration().environment(environment).clientId(CLIENT_ID);
			Intent intent = new Intent(this, PayPalService.class);
			intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
			startService(intent);
			// The launching intent must carry extras with a SylatorPaypalRequestBean under
			// "requestBean"; onBuyPressed and onActivityResult both depend on this field.
			sylatorPaypalRequestBean = (SylatorPaypalRequestBean) getIntent().getExtras().getSerializable("requestBean");
			onBuyPressed();
		}
	}

	public void onBuyPressed() {
		// The price is converted to BigDecimal for PayPal; a value BigDecimal cannot parse throws
		// before the payment screen opens. PAYMENT_INTENT_SALE asks for an immediate sale.
		PayPalPayment payment = new PayPalPayment(new BigDecimal(sylatorPaypalRequestBean.getPrice()), sylatorPaypalRequestBean.getCurrency(), sylatorPaypalRequestBean.getGoodsName(),
				PayPalPayment.PAYMENT_INTENT_SALE);
		payment.enablePayPalShippingAddressesRetrieval(false);
		// The goods id travels in the payment's custom field alongside the PayPal payment.
		payment.custom(sylatorPaypalRequestBean.getGoodsId());

		Intent intent = new Intent(this, PaymentActivity.class);
		intent.putExtra(PayPalService.EXTRA_PAYPAL_CONFIGURATION, config);
		intent.putExtra(PaymentActivity.EXTRA_PAYMENT, payment);
		// Request code 0 is not checked in onActivityResult; any result that reaches this activity
		// is handled as this payment's outcome.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		DebugLog.e(TAG, "onActivityResult:requestCode + " + requestCode + ", resultCode = " + resultCode);
		if (resultCode == Activity.RESULT_OK) {
			// A confirmation is expected only with RESULT_OK; the branches below use only
			// resultCode to decide.
			PaymentConfirmation confirm = data.getParcelableExtra(PaymentActivity.EXTRA_RESULT_CONFIRMATION);
			if (confirm != null) {
				DebugLog.e(TAG, confirm.toJSONObject().toString());
				// The confirmation is serialized to JSON text and parsed back, so only the fields
				// read by parserPaypalRespondInfo reach the bean.
				PaypalRespondBean paypalRespondBean = parserPaypalRespondInfo(confirm.toJSONObject().toString());
				String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency");// <meta-data
																										// android:name="EAgame.paypal.currency"
																										// android:value=""
																										// />
				SylatorPaymentCallBackRequestBean requestBean = new SylatorPaymentCallBackRequestBean(
						SylatorSDK.getInstance.getUserLoginInfo().getUid(),
						SylatorSDK.getInstance.getUserLoginInfo().getUname(),
						ToolsFunctionForThisProgect.base64encode(paypalRespondBean.getId()), paypalRespondBean.getId(),
						sylatorPaypalRequestBean.getGoodsId(), "1", sylatorPaypalRequestBean
								.getSylatorOrderID(), sylatorPaypalRequestBean.getPartenerOrderID(),
						sylatorPaypalRequestBean.getPrice() + "", currency);

				SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(
						sylatorPaypalRequestBean.getGoodsId(), "1", sylatorPaypalRequestBean
								.getSylatorOrderID(), sylatorPaypalRequestBean.getPartenerOrderID(),
						paypalRespondBean.getId());

				// Sent without a listener, so success is reported below without waiting for the
				// platform's reply.
				SylatorSDK.getInstance.requestCommand(this, requestBean);

				// Each branch calls paypalCommand at most once and then clears it, so a later
				// result cannot report the same command again.
				if(paypalCommand != null){
					paypalCommand.onSdkSuccess(sylatorNativePayRespondBean);
					paypalCommand = null;
				}
				
			}

		} else if (resultCode == Activity.RESULT_CANCELED) {
			DebugLog.i("Paypal payment", "The user canceled.");
			if(paypalCommand != null){
				SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
				paypalCommand.onSdkFailure(TAG, errorBean);
				paypalCommand = null;
			}
		} else if (resultCode == PaymentActivity.RESULT_EXTRAS_INVALID) {
			// RESULT_EXTRAS_INVALID means PayPal rejected the payment or configuration; the user
			// sees a toast and the command gets a channel pay SDK error.
			Toast.makeText(this, "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.",
					Toast.LENGTH_SHORT).show();
			DebugLog.i("Paypal payment",
					"An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
			if(paypalCommand != null){
				SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(), "An invalid Payment or PayPalConfiguration was submitted. Please see the docs.");
				paypalCommand.onSdkFailure(TAG, errorBean);
				paypalCommand = null;
			}
			
		}else{
			// Any other result code ends in error code -1.
			if(paypalCommand != null){
				SylatorErrorBean errorBean = new SylatorErrorBean(-1, "An unknown error.");
				paypalCommand.onSdkFailure(TAG, errorBean);
				paypalCommand = null;
			}
			
		}
		// This runs after every branch, so the activity never stays open after the payment screen
		// returns.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stops the PayPalService that onCreate started.
		stopService(new Intent(this, PayPalService.class));
		super.onDestroy();
	}

	/**
	 * Every field starts as "", so a JSONException keeps the values read before the failure and
	 * leaves the rest empty instead of null; the bean is always returned.
	 */
	private PaypalRespondBean parserPaypalRespondInfo(String jsonString) {

		String response_type = "";
		String state = "";
		String id = "";
		String create_time = "";
		String intent = "";
		String platform = "";
		String paypal_sdk_version = "";
		String product_name = "";
		String environment = "";

		try {
			JSONObject jsonObject = new JSONObject(jsonString);
			response_type = jsonObject.optString(respond.response_type.name());

			// The payment data sits under the nested "response" object, and the device and SDK
			// details sit under "client".
			JSONObject respondJsonObject = JSONTools.optJSONObject(jsonObject, respond.response.name());
			state = JSONTools.optString(respondJsonObject, response.state.name());
			id = JSONTools.optString(respondJsonObject, response.id.name());
			create_time = JSONTools.optString(respondJsonObject, response.create_time.name());
			intent = JSONTools.optString(respondJsonObject, response.intent.name());

			JSONObject clientJsonObject = JSONTools.optJSONObject(jsonObject, respond.client.name());

			platform = JSONTools.optString(clientJsonObject, client.platform.name());
			paypal_sdk_version = JSONTools.optString(clientJsonObject, client.paypal_sdk_version.name());
			product_name = JSONTools.optString(clientJsonObject, client.product_name.name());
			environment = JSONTools.optString(clientJsonObject, client.environment.name());

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return new PaypalRespondBean(response_type, state, id, create_time, intent,
				platform, paypal_sdk_version, product_name, environment);
	}


	/**
	 * Static and public, so it is set from outside this activity before launch; it stays null
	 * unless assigned, and then no outcome is reported.
	 */
	public static PaypalCommand paypalCommand;
	
}
