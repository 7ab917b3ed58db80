/*
 * Shows the goods name, account and price of one native-pay request, and turns each payment button
 * into a payment attempt whose one outcome goes back to the command that opened the screen. VNPT,
 * UPay and PayPal build a channel request bean from the native-pay request and run it through
 * SylatorSDK, and channelListener forwards their result. Google Play and MOL wallet first get a
 * platform order id from the server, pay through their own library, and then report to the server
 * in sendConfirmToServer. Every path, including the back key, ends in answer, which calls back at
 * most once and closes the screen. SylatorNativePayCommand.execute sets nativePayCommand before
 * the screen starts.
 */
package com.sylator.sdk_channel.sylator.sdk_command_model.native_pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.play.billing.GooglePlayBilling;
import com.jalbenex.payment.bean.PaymentStatusBean;
import com.jalbenex.payment.bean.UserWalletData;
import com.jalbenex.payment.callback.PaymentCallback;
import com.jalbenex.payment.service.MolWalletService;
import com.jalbenex.payment.wallet.WalletPayView;
import com.sylator.R;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRespondBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upay.SylatorUPAYRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.ToolsFunctionForThisProgect;

import java.math.BigDecimal;

/**
 * 充值中心: 显示商品名称、账号、应付金额, 每个支付渠道一个按钮;
 * 渠道的支付结果回调给打开充值中心的指令, 返回键 = 用户取消
 */
public class RechargeActivity extends Activity {

    /**
     * Passed as the failure source when answer reports an error to the command.
     */
    private final String TAG = getClass().getSimpleName();

    // 各支付渠道是否显示 (SylatorSDK 设置)
    public static boolean isShowGooglePay;
    public static boolean isShowMolPay;
    public static boolean isShowPaypal;

    // 打开充值中心的指令
    static SylatorNativePayCommand nativePayCommand;

    /**
     * Read from the intent in onCreate, and the source of every value that the buttons copy into
     * channel requests.
     */
    private SylatorNativePayRequestBean requestBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.rechargeCenter);
        setContentView(R.layout.recharge_layout);
        // The extra is put under the same "requestBean" key by SylatorNativePayCommand.execute,
        // and the cast relies on it holding a SylatorNativePayRequestBean.
        requestBean = (SylatorNativePayRequestBean) getIntent().getSerializableExtra("requestBean");

        ((TextView) findViewById(R.id.recharge_center_goods_name_textView)).setText(getString(R.string.rechargeCenterGoodsName) + requestBean.getGoodsName());
        ((TextView) findViewById(R.id.recharge_center_account_textView)).setText(getString(R.string.rechargeCenterAccount) + requestBean.getUname());
        ((TextView) findViewById(R.id.recharge_center_amounts_payable_textView)).setText(getString(R.string.rechargeCenterAmountsPayable) + requestBean.getPrice());

        findViewById(R.id.vnpt_pay_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order id, goods name and server id go into the constructor, and the remaining
                // values are copied by setters; the channel's answer comes back through
                // channelListener.
                SylatorVNPTRequestBean bean = new SylatorVNPTRequestBean(requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
                bean.setGoodsId(requestBean.getGoodsId());
                bean.setPrice(requestBean.getPrice());
                // Each channel reads its currency from its own manifest meta-data key, and UPay
                // sets none.
                bean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.vnpt.currency"));
                bean.setExtraParameters(requestBean.getExtraParameters());
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, bean, channelListener);
            }
        });
        findViewById(R.id.UPay_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same copying as VNPT except that no currency is set.
                SylatorUPAYRequestBean bean = new SylatorUPAYRequestBean(requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
                bean.setGoodsId(requestBean.getGoodsId());
                bean.setPrice(requestBean.getPrice());
                bean.setExtraParameters(requestBean.getExtraParameters());
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, bean, channelListener);
            }
        });
        View paypalButton = findViewById(R.id.paypal_Button);
        // The flag is read only here, so a change takes effect the next time the screen opens; the
        // VNPT and UPay buttons have no flag and keep the visibility the layout gives them.
        paypalButton.setVisibility(isShowPaypal ? View.VISIBLE : View.GONE);
        paypalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SylatorPaypalRequestBean bean = new SylatorPaypalRequestBean(requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
                bean.setGoodsId(requestBean.getGoodsId());
                bean.setPrice(requestBean.getPrice());
                bean.setCurrency(ToolsFunctionForThisProgect.getMetaDataString("EAgame.paypal.currency"));
                bean.setExtraParameters(requestBean.getExtraParameters());
                SylatorSDK.getInstance.requestCommand(RechargeActivity.this, bean, channelListener);
            }
        });
        View googlePlayButton = findViewById(R.id.google_play_Button);
        googlePlayButton.setVisibility(isShowGooglePay ? View.VISIBLE : View.GONE);
        googlePlayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Google Play needs a platform order id before buying, so the purchase starts only
                // inside the order callback; if the order request fails, answer closes the screen
                // first.
                getPlatformOrder("googleplay", new OrderListener() {
                    @Override
                    public void onOrder(final String platformOrderID) {
                        // The goods id is used as the store product, and the platform order id is
                        // passed along with it.
                        GooglePlayBilling.purchase(RechargeActivity.this, requestBean.getGoodsId(), platformOrderID, new GooglePlayBilling.PurchaseListener() {
                            @Override
                            public void onPurchaseResult(boolean paid, String purchaseToken) {
                                // On payment the purchase token serves as the transaction id, with
                                // an empty currency; otherwise the game gets channel error -102.
                                if (paid) {
                                    sendConfirmToServer(purchaseToken, platformOrderID, "");
                                } else {
                                    answer(null, new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(), "Google Play: not paid"));
                                }
                            }
                        });
                    }
                });
            }
        });
        View molWalletButton = findViewById(R.id.mol_wallet_Button);
        molWalletButton.setVisibility(isShowMolPay ? View.VISIBLE : View.GONE);
        molWalletButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPlatformOrder("mol", new OrderListener() {
                    @Override
                    public void onOrder(final String platformOrderID) {
                        // Final so the wallet callback can pass it to the server. The wallet gets
                        // the amount in cents: a price of "12.34" becomes 1234, and "9.999"
                        // becomes 999.9, which longValue truncates to 999; a price that is not a
                        // decimal number makes new BigDecimal throw NumberFormatException.
                        final String currency = ToolsFunctionForThisProgect.getMetaDataString("EAgame.mol.currency");
                        // 金额以分为单位
                        UserWalletData userWalletData = MolWalletService.getUserWalletData(requestBean.getUname(),
                                new BigDecimal(requestBean.getPrice()).movePointRight(2).longValue(), currency);
                        // Success sends the wallet's "paymentId" to the server as the transaction
                        // id, and failure ends the screen with channel error -102 and the wallet
                        // status code.
                        new WalletPayView(RechargeActivity.this, new PaymentCallback() {
                            @Override
                            public void onPaymentSuccess(PaymentStatusBean statusBean) {
                                // The paymentId entry is cast to String, and the MOL currency goes
                                // to the server, where Google Play sends an empty one.
                                sendConfirmToServer((String) statusBean.toParamMap().get("paymentId"), platformOrderID, currency);
                            }

                            @Override
                            public void onPaymentFailed(PaymentStatusBean statusBean) {
                                answer(null, new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_Channel_Pay_SDK_Error.getCode(),
                                        "MOL wallet: not paid, status " + statusBean.getPaymentStatusCode()));
                            }
                        }, userWalletData, requestBean.getGoodsName()).show();
                    }
                });
            }
        });
    }

    /**
     * 渠道指令的结果
     */
    private final IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean> channelListener = new IRespondBeanAsyncResponseListener<SylatorNativePayRespondBean>() {
        // Channel commands already yield a SylatorNativePayRespondBean, so it goes to the game
        // unchanged.
        @Override
        public void onSuccess(SylatorNativePayRespondBean respondBean) {
            answer(respondBean, null);
        }

        @Override
        public void onFailure(SylatorErrorBean errorBean) {
            answer(null, errorBean);
        }
    };

    /**
     * Runs only when the platform order request succeeds; a failure goes straight to answer and
     * never reaches this.
     */
    private interface OrderListener {
        void onOrder(String platformOrderID);
    }

    /**
     * 把 合作商订单id 发送至 平台，请求生成 平台订单id (没有自己的支付指令的渠道)
     */
    private void getPlatformOrder(String channel, final OrderListener orderListener) {
        // The channel name tells the server which channel the order belongs to, and the extra
        // parameters travel with the order.
        SylatorGetOrderSignatureRequestBean bean = new SylatorGetOrderSignatureRequestBean(channel, requestBean.getPartenerOrderID(), requestBean.getGoodsName(), requestBean.getServerID());
        bean.setExtraParameters(requestBean.getExtraParameters());
        SylatorSDK.getInstance.requestCommand(this, bean, new IRespondBeanAsyncResponseListener<SylatorGetOrderSignatureRespondBean>() {
            @Override
            public void onSuccess(SylatorGetOrderSignatureRespondBean respondBean) {
                orderListener.onOrder(respondBean.getSylatorOrderID());
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                // The screen closes with the server's error without opening the channel's payment.
                answer(null, errorBean);
            }
        });
    }

    /**
     * 支付完成: 通知平台服务器, 回调游戏
     */
    private void sendConfirmToServer(String transId, String platformOrderID, String currency) {
        // The transaction id fills two parameters and the count is fixed at "1". Uid and uname
        // come from the login info that the network engine stores after a login response.
        SylatorPaymentCallBackRequestBean callBackRequestBean = new SylatorPaymentCallBackRequestBean(
                SylatorSDK.getInstance.getUserLoginInfo().getUid(), SylatorSDK.getInstance.getUserLoginInfo().getUname(),
                transId, transId, requestBean.getGoodsId(), "1", platformOrderID, requestBean.getPartenerOrderID(),
                requestBean.getPrice(), currency);
        // Sent without a listener, so the server's reply is not awaited and the game is told of
        // success right after.
        SylatorSDK.getInstance.requestCommand(this, callBackRequestBean);

        // The transaction id is also stored as the receipt.
        SylatorNativePayRespondBean respondBean = new SylatorNativePayRespondBean(requestBean.getGoodsId(), "1",
                platformOrderID, requestBean.getPartenerOrderID(), transId);
        respondBean.setTransactionReceipt(transId);
        answer(respondBean, null);
    }

    /**
     * super is not called; answer's finish closes the screen after reporting -101 "User canceled".
     */
    @Override
    public void onBackPressed() {
        answer(null, new SylatorErrorBean(SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getCode(),
                SylatorErrorCodeEnum.kErrorCodeEnum_User_Canceled_Error.getMessage()));
    }

    /**
     * 回调游戏, 关闭充值中心
     */
    private void answer(SylatorNativePayRespondBean respondBean, SylatorErrorBean errorBean) {
        // Once the command is cleared, a later call, such as a network callback arriving after
        // back press, only calls finish.
        if (nativePayCommand != null) {
            if (errorBean == null) {
                nativePayCommand.onSdkSuccess(respondBean);
            } else {
                nativePayCommand.onSdkFailure(TAG, errorBean);
            }
            // Cleared so that each command gets exactly one result and the static field drops its
            // reference.
            nativePayCommand = null;
        }
        finish();
    }
}
