/*
 * Enum singleton holding two lookup tables keyed by a request bean's fully qualified class name.
 * One maps to the SDKCommand class that handles the request, the other to the IDomainBeanHelper
 * that describes its network interface. Both are filled once in the constructor when getInstance
 * is first used, and the accessors return the live maps. A request type may appear in one table or
 * both. For example, SylatorLoginRequestBean maps to NetRequestCommand and to
 * LoginDomainBeanHelper, while SylatorNativePayRequestBean has only a command and
 * SylatorUserVerifyRequestBean only a helper.
 */
package com.sylator.sdk_channel.sylator;

import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.UserVerifyDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.NetRequestCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.GetOrderSignatureDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.VNPTCardChargeDomainBeanHelper;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_pay.SylatorNativePayRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.PaypalCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.paypal.SylatorPaypalRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upay.SylatorUPAYRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.upay.UpayCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.SylatorVNPTRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.vnpt.VNPTCommand;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.ChangePasswordDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.ForgotPasswordDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.ForgotPassword.SylatorForgotPasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.RegisterDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.Register.SylatorRegisterRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.SylatorThirdPartyLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.ThirdPartyLogin.ThirdPartyLoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.TryGameLoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.TryGameUserBindDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.FacebookCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.facebook.SylatorFacebookLoginRequestBean;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginCommand;
import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.SylatorNativeLoginRequestBean;
import com.sylator.simple_network_engine.domain_layer.interfaces.IDomainBeanHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求Bean 与 SDKCommand / 网络接口 的映射 (key 为请求Bean的类名)
 */
public enum EngineHelperForSylator {
    /**
     * The single enum constant; the JVM creates it once, thread-safely, on first use of the enum.
     */
    getInstance;

    /**
     * Values are Class objects, not command instances. NetRequestCommand is the value for every
     * request that only needs a plain network call.
     */
    private final Map<String, Class<?>> sdkCommadMapping = new HashMap<String, Class<?>>();
    /**
     * Values are helper instances created once here, so each helper is shared by every request of
     * its type.
     */
    private final Map<String, IDomainBeanHelper<?, ?>> netInterfaceMapping = new HashMap<String, IDomainBeanHelper<?, ?>>();

    /**
     * Runs once when the enum is initialized. Because the keys are class names, a second put with
     * the same bean would silently replace the earlier entry.
     */
    EngineHelperForSylator() {
        // 请求Bean -> SDKCommand
        sdkCommadMapping.put(SylatorPaymentCallBackRequestBean.class.getName(), PaymentCallBackCommand.class);
        // 充值 (RECHARGE)
        sdkCommadMapping.put(SylatorNativePayRequestBean.class.getName(), SylatorNativePayCommand.class);
        // VNPT, UPAY and Paypal each have their own command class and no entry in
        // netInterfaceMapping.
        sdkCommadMapping.put(SylatorVNPTRequestBean.class.getName(), VNPTCommand.class);
        sdkCommadMapping.put(SylatorUPAYRequestBean.class.getName(), UpayCommand.class);
        sdkCommadMapping.put(SylatorPaypalRequestBean.class.getName(), PaypalCommand.class);
        // Order signature and VNPT card charge go through the generic NetRequestCommand, and each
        // has a helper under the same key in netInterfaceMapping.
        sdkCommadMapping.put(SylatorGetOrderSignatureRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorVNPTCardChargeRequestBean.class.getName(), NetRequestCommand.class);

        // 登录 (LOGIN)
        sdkCommadMapping.put(SylatorNativeLoginRequestBean.class.getName(), SylatorNativeLoginCommand.class);
        // Facebook login has its own command and no helper. Third-party login is keyed by
        // SylatorThirdPartyLoginRequestBean, a different bean.
        sdkCommadMapping.put(SylatorFacebookLoginRequestBean.class.getName(), FacebookCommand.class);
        // The six requests from here down all use NetRequestCommand, and each has a helper under
        // the same key in netInterfaceMapping.
        sdkCommadMapping.put(SylatorLoginRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorRegisterRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorTryGameLoginRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorTryGameUserBindRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorChangePasswordRequestBean.class.getName(), NetRequestCommand.class);
        sdkCommadMapping.put(SylatorForgotPasswordRequestBean.class.getName(), NetRequestCommand.class);

        // 请求Bean -> 网络接口
        netInterfaceMapping.put(SylatorUserVerifyRequestBean.class.getName(), new UserVerifyDomainBeanHelper());
        // The payment callback bean is the only key with both a dedicated command,
        // PaymentCallBackCommand, and a helper.
        netInterfaceMapping.put(SylatorPaymentCallBackRequestBean.class.getName(), new PaymentCallBackDomainBeanHelper());
        // 充值 (RECHARGE)
        netInterfaceMapping.put(SylatorGetOrderSignatureRequestBean.class.getName(), new GetOrderSignatureDomainBeanHelper());
        netInterfaceMapping.put(SylatorVNPTCardChargeRequestBean.class.getName(), new VNPTCardChargeDomainBeanHelper());
        // 登录 (LOGIN)
        netInterfaceMapping.put(SylatorLoginRequestBean.class.getName(), new LoginDomainBeanHelper());
        netInterfaceMapping.put(SylatorRegisterRequestBean.class.getName(), new RegisterDomainBeanHelper());
        netInterfaceMapping.put(SylatorTryGameLoginRequestBean.class.getName(), new TryGameLoginDomainBeanHelper());
        netInterfaceMapping.put(SylatorTryGameUserBindRequestBean.class.getName(), new TryGameUserBindDomainBeanHelper());
        netInterfaceMapping.put(SylatorChangePasswordRequestBean.class.getName(), new ChangePasswordDomainBeanHelper());
        netInterfaceMapping.put(SylatorForgotPasswordRequestBean.class.getName(), new ForgotPasswordDomainBeanHelper());
        // Like SylatorUserVerifyRequestBean, this key has only a helper, so looking it up in
        // sdkCommadMapping returns null.
        netInterfaceMapping.put(SylatorThirdPartyLoginRequestBean.class.getName(), new ThirdPartyLoginDomainBeanHelper());
    }

    /**
     * Returns the live map, so any change made through it is seen by every later lookup.
     */
    public Map<String, Class<?>> sdkCommadMapping() {
        return sdkCommadMapping;
    }

    /**
     * Returns the live map, so any change made through it is seen by every later lookup.
     */
    public Map<String, IDomainBeanHelper<?, ?>> netInterfaceMapping() {
        return netInterfaceMapping;
    }
}
