package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galriria.billing.UpayActivity;
import com.galriria.billing.sdk.Upay;
import com.google.play.billing.GooglePlayBilling;
import com.jalbenex.payment.service.MolWalletService;
import com.jalbenex.payment.wallet.WalletPayView;
import com.paypal.android.sdk.payments.PaymentActivity;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SylatorSdkTestSupport;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalActivity;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTPayActivity;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import standin.StandInServer;
import standin.SylatorOrderPaths;
import standin.SylatorPlatformPaths;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    private Activity game;
    private String partnerOrderId;
    private volatile Object answer;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // These flags are set before newProcess, which resets only its four fields, so they
        // survive.
        SylatorSDK.getInstance.isShowPaypal(true);
        SylatorSDK.getInstance.isShowGooglePay(true);
        SylatorSDK.getInstance.isShowMolPay(true);
        SylatorSdkTestSupport.newProcess();
        SylatorSdkTestSupport.init(RuntimeEnvironment.getApplication(), new ArrayList<Object>());
        SylatorPlatformPaths.Account account = SylatorPlatformPaths.createAccount("payer" + UUID.randomUUID(), "secret", "payer@example.com");
        // Paying needs a logged-in user; its name goes into the pay request.
        SylatorSDK.getInstance.setUserLoginInfo(new SylatorLoginRespondBean(account.uid, account.uname, account.token));
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        Upay.setPaid(false);
        PaymentActivity.setPaid(false);
        GooglePlayBilling.setPaid(false);
        SylatorOrderPaths.setCardPaid(false);
        MolWalletService.setPaid(false);
    }

    /** The game's pay call, as _EAGame makes it: opens the recharge centre. */
    private RechargeActivity openRechargeCentre() throws Exception {
        answer = null;
        // A unique order id lets assertPaid find this order among all of the server's orders.
        partnerOrderId = "splus-" + UUID.randomUUID();
        SylatorNativePayRequestBean bean = new SylatorNativePayRequestBean(SylatorSDK.getInstance.getUserLoginInfo().getUname(), "100 gems", "50", partnerOrderId, "yn_a");
        bean.setGoodsId("gems100");
        bean.setExtraParameters(partnerOrderId + "|gems100");
        SylatorSDK.getInstance.requestCommand(game, bean, new IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean>() {
            public void onSuccess(SylatorNativePayRespondBean respondBean) {
                answer = respondBean;
            }

            public void onFailure(SylatorErrorBean errorBean) {
                answer = errorBean;
            }
        });
        // The pay call only starts RechargeActivity; the test builds it from that intent.
        return Robolectric.buildActivity(RechargeActivity.class, started(RechargeActivity.class)).setup().get();
    }

    /** The next activity of that class the app starts. */
    private static Intent started(Class<? extends Activity> activityClass) throws Exception {
        // A one-element array lets the lambda keep the intent between polls.
        Intent[] intent = new Intent[1];
        SylatorSdkTestSupport.await(() -> {
            // getNextStartedActivity removes each intent it returns, so intents of other classes
            // are passed over for good.
            if (intent[0] == null || !intent[0].getComponent().getClassName().equals(activityClass.getName())) {
                intent[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return intent[0] != null && intent[0].getComponent().getClassName().equals(activityClass.getName());
        });
        return intent[0];
    }

    private Object waitForAnswer() throws Exception {
        SylatorSdkTestSupport.await(() -> answer != null);
        return answer;
    }

    /** The paid answer: a pay result for the game, and the payment callback received by the server. */
    private void assertPaid(RechargeActivity recharge) throws Exception {
        assertTrue(String.valueOf(answer), waitForAnswer() instanceof SylatorNativePayRespondBean);
        // The pay result names the game's order id.
        assertTrue(answer.toString().contains(partnerOrderId));
        assertTrue(recharge.isFinishing());
        SylatorSdkTestSupport.await(() -> {
            for (Map<String, String> order : SylatorPlatformPaths.orders().values()) {
                // The key is spelled as the server stores it.
                if (partnerOrderId.equals(order.get("partenerOrderID"))) {
                    // Only the first order with this id is checked.
                    return "received".equals(order.get("callback"));
                }
            }
            return false;
        });
    }

    private int errorCode() throws Exception {
        return ((SylatorErrorBean) waitForAnswer()).getCode();
    }

    @Test
    public void showsTheOrderAndTheChannelsAndBackCancels() throws Exception {
        RechargeActivity recharge = openRechargeCentre();
        assertTrue(((TextView) recharge.findViewById(R.id.recharge_center_goods_name_textView)).getText().toString().contains("100 gems"));
        assertTrue(((TextView) recharge.findViewById(R.id.recharge_center_amounts_payable_textView)).getText().toString().contains("50"));
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.paypal_Button).getVisibility());

        recharge.onBackPressed();
        // Back in the recharge centre counts as the user cancelling.
        assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), errorCode());
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void vnptCardRefusedThenCharged() throws Exception {
        RechargeActivity recharge = openRechargeCentre();
        recharge.findViewById(R.id.vnpt_pay_Button).performClick();
        SylatorSdkTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof VNPTPayActivity);
        VNPTPayActivity dialog = (VNPTPayActivity) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.vnpt_serial_no)).setText("12345678901");
        ((EditText) dialog.findViewById(R.id.vnpt_pin_code)).setText("987654321");

        // refused card: the server's message, the dialog stays
        dialog.findViewById(R.id.vnpt_pin_charge).performClick();
        SylatorSdkTestSupport.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog refused = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(refused).getMessage().toString().contains("not valid"));
        // A refused card gives the game no answer while the dialog stays.
        assertEquals(null, answer);

        SylatorOrderPaths.setCardPaid(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        dialog.findViewById(R.id.vnpt_pin_charge).performClick();
        assertPaid(recharge);
    }

    @Test
    public void upayUnpaidThenPaid() throws Exception {
        // Unpaid first, then paid, each with a new recharge centre; openRechargeCentre clears the
        // previous answer.
        for (boolean paid : new boolean[] {false, true}) {
            Upay.setPaid(paid);
            RechargeActivity recharge = openRechargeCentre();
            recharge.findViewById(R.id.UPay_Button).performClick();
            UpayActivity upay = Robolectric.buildActivity(UpayActivity.class, started(UpayActivity.class)).setup().get();
            upay.findView("upay_ok").performClick();
            if (paid) {
                assertPaid(recharge);
            } else {
                // An unpaid Upay answers with code -1, not a named code.
                assertEquals(-1, errorCode());
            }
        }
    }

    @Test
    public void paypalCancelledThenPaid() throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            PaymentActivity.setPaid(paid);
            RechargeActivity recharge = openRechargeCentre();
            recharge.findViewById(R.id.paypal_Button).performClick();
            PaypalActivity paypal = Robolectric.buildActivity(PaypalActivity.class, started(PaypalActivity.class)).setup().get();
            Intent payIntent = started(PaymentActivity.class);
            PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, payIntent).setup().get();
            // Hands PaymentActivity's result back to PaypalActivity, as the system would on
            // finishing.
            shadowOf(paypal).receiveResult(payIntent, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
            if (paid) {
                assertPaid(recharge);
            } else {
                assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(), errorCode());
            }
        }
    }

    @Test
    public void googlePlayUnpaidThenPaid() throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            GooglePlayBilling.setPaid(paid);
            RechargeActivity recharge = openRechargeCentre();
            recharge.findViewById(R.id.google_play_Button).performClick();
            if (paid) {
                assertPaid(recharge);
            } else {
                // An unpaid Google Play purchase reports a channel pay error, not a cancel.
                assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(), errorCode());
            }
        }
    }

    @Test
    public void molWalletUnpaidThenPaid() throws Exception {
        for (boolean paid : new boolean[] {false, true}) {
            MolWalletService.setPaid(paid);
            RechargeActivity recharge = openRechargeCentre();
            recharge.findViewById(R.id.mol_wallet_Button).performClick();
            // Waits until the wallet dialog is showing, not merely created, before clicking in it.
            SylatorSdkTestSupport.await(() -> ShadowDialog.getLatestDialog() instanceof WalletPayView && ShadowDialog.getLatestDialog().isShowing());
            ShadowDialog.getLatestDialog().findViewById(R.id.mol_wallet_pays).performClick();
            if (paid) {
                assertPaid(recharge);
            } else {
                assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(), errorCode());
            }
        }
    }
}
