/*
 * Dialog that collects a VNPT card serial, PIN and telco, and charges the card through the
 * SylatorSDK singleton against the platform order id held in the static respondBean. On success it
 * posts a payment callback, reports a native-pay result to the static command and closes. Pressing
 * back reports a user-cancel error to the command instead. The caller must set both static fields
 * before the dialog is shown. After command has been notified it is cleared, so it hears at most
 * one outcome from each path.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.vnpt;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRespondBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.FastDoubleClickTest;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

public class VNPTPayActivity extends Dialog
{
	private final String																		TAG						= getClass().getSimpleName();
	
	/**
	 * Shared through static fields, so only one pending VNPT payment can be tracked at a time.
	 */
	public static VNPTCommand																	command;
	public static SylatorGetOrderSignatureRespondBean										respondBean;
	
	private Button																				payButton;
	private Context																				context;
	private SylatorVNPTRequestBean															requestBean;
		
	public VNPTPayActivity(Context context, SylatorVNPTRequestBean requestBean)
	{
		super(context);
		// Touching outside does not close the dialog. It closes on back or after a successful
		// charge.
		setCanceledOnTouchOutside(false);

		this.context = context;
		this.requestBean = requestBean;

	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView is called.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.vnpt_input_dialog);
		
		payButton = (Button) findViewById(R.id.vnpt_pin_charge);
		payButton.setOnClickListener(chargeClickListener);
	}
		
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Only the first back press (repeat count 0) reports cancellation, and held-key repeats
		// are ignored. false is returned in all cases.
		if(keyCode == KeyEvent.KEYCODE_BACK &&  event.getRepeatCount() == 0)
		{
			SylatorErrorBean errorBean = new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage());
			command.onSdkFailure(TAG, errorBean);
			command = null;
			dismiss();
		}
		
		return false;
	}
	
	private View.OnClickListener	chargeClickListener	= new View.OnClickListener()
												{
													@Override
													public void onClick(View v)
													{
														// The double-click guard keeps a second quick tap
														// from sending a duplicate charge request.
														if(FastDoubleClickTest.isFastDoubleClick() == false)
														{
															// Product id, uid and token come from the SDK's
															// current configuration and login.
															String productCode = SylatorSDK.getInstance.getSdkParams().getProductId();
															String userID = SylatorSDK.getInstance.getUserLoginInfo().getUid();
															String token = SylatorSDK.getInstance.getUserLoginInfo().getToken();
															
															EditText seriText = (EditText) VNPTPayActivity.this.findViewById(R.id.vnpt_serial_no);
															String seri = seriText.getText().toString();
															
															EditText pinText = (EditText) VNPTPayActivity.this.findViewById(R.id.vnpt_pin_code);
															String pin = pinText.getText().toString();
															
															Spinner telcoSpinner = (Spinner) VNPTPayActivity.this.findViewById(R.id.vnpt_telco_code);
															// The text of the selected spinner item is sent as
															// the telco code.
															String telco = telcoSpinner.getSelectedItem().toString();
															
															// Serial and PIN are passed exactly as typed, with
															// no checks in this method.
															final SylatorVNPTCardChargeRequestBean requestBean = new SylatorVNPTCardChargeRequestBean(productCode,
																	userID, token, seri, pin, telco, respondBean.getSylatorOrderID());
															
															SylatorSDK.getInstance.requestCommand(context, requestBean,
																			new IRespondBeanAsyncResponseListenerWithUIControl<SylatorVNPTCardChargeRespondBean>()
																			{
																				@Override
																				public void onSuccess(SylatorVNPTCardChargeRespondBean respondBean)
																				{
																					Toast.makeText(context, SylatorSDK.getInstance.getApplication().getResources().getString(R.string.toast_pay_completion), Toast.LENGTH_SHORT).show();
	
																					sendConfirmToServer(respondBean.getTransid(), respondBean.getAmount());
																				}
	
																				@Override
																				public void onFailure(SylatorErrorBean errorBean)
																				{
																					// Codes above 90000 are shown in a modal alert, and
																					// others as a short toast. The dialog stays open on
																					// failure so the user can retry.
																					if(errorBean.getCode() > 90000)
																					{
																						new android.app.AlertDialog.Builder(context).setTitle(R.string.alterDialogTitle).setMessage(errorBean.getMsg())
																								.setPositiveButton(R.string.alterDialogConfirm, null).show();
																					}else
																					{
																						Toast.makeText(context, errorBean.getMsg(), Toast.LENGTH_SHORT).show();
																					}
																				}
	
																				@Override
																				public void onBegin()
																				{
																					// The progress dialog is shown on onBegin and
																					// removed on onEnd, bracketing the request.
																					SylatorSDK.getInstance.showGameProgressDialog(context);
																				}

																				@Override
																				public void onEnd()
																				{
																					SylatorSDK.getInstance.dismissGameProgressDialog();
																				}
																			});
														}
													}
												};

	/**
	 * transId fills both transaction fields of the callback request. The platform order id comes
	 * from respondBean, and the partner order id and goods id come from requestBean. No listener
	 * is passed, so the outcome of the callback request does not change what follows.
	 */
	private void sendConfirmToServer(String transId, String amount)
	{
		// The currency is read from the manifest metadata key "EAgame.vnpt.currency" rather than
		// from requestBean.
		String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency");
		SylatorPaymentCallBackRequestBean callBackRequestBean = new SylatorPaymentCallBackRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo()
				.getUname(), transId, transId, requestBean.getGoodsId(), "1", respondBean.getSylatorOrderID(), requestBean.getPartenerOrderID(), amount, currency);
		
		SylatorSDK.getInstance.requestCommand(context, callBackRequestBean);

		SylatorNativePayRespondBean sylatorNativePayRespondBean = new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1",
				callBackRequestBean.getPlatformOrderID(), callBackRequestBean.getPartnerOrderID(), transId);
		// The transaction id also serves as the receipt.
		sylatorNativePayRespondBean.setTransactionReceipt(transId);
			
		// The null check and clear mean the command is notified once, but the dialog is dismissed
		// either way.
		if(command != null)
		{
			command.onSdkSuccess(sylatorNativePayRespondBean);
			command = null;
		}
		dismiss();
	}
}
