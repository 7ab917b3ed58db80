package com.sylator.platform_sdk;

import static com.sylator.platform_sdk.SylatorSdkTestSupport.await;
import static com.sylator.platform_sdk.SylatorSdkTestSupport.init;
import static com.sylator.platform_sdk.SylatorSdkTestSupport.listener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.sylator.sdk_channel.sylator.URLConfigForSylator;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRespondBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import standin.StandInServer;
import standin.SylatorPlatformPaths;

@RunWith(RobolectricTestRunner.class)
public class SylatorSDKTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A single shared instance, so its state is reset before each test.
     */
    private final SylatorSDK sdk = SylatorSDK.getInstance;
    private final List<Object> answers = new ArrayList<Object>();

    @Before
    public void newProcess() throws Exception {
        // Clears the SDK's in-memory state; login info reads null after it.
        SylatorSdkTestSupport.newProcess();
    }

    @Test
    public void initReadsTheManifest() throws Exception {
        // Settings come from the manifest meta-data; init also sets the default locale to vi_VN.
        init(app, answers);
        assertEquals(Arrays.asList("SDK initialised"), answers);
        assertTrue(sdk.isDebugModel());
        assertTrue(sdk.isShowRechargeCenter());
        assertEquals("mlsdvncbt", sdk.getSdkParams().getProductId());
        assertEquals("http://127.0.0.1:18089/sylator/login", URLConfigForSylator.loginUrl);
        assertEquals(new Locale("vi", "VN"), Locale.getDefault());
        assertEquals("1001", sdk.getUpayAppId());
        assertTrue(sdk.isUpayIsInitialized());
    }

    @Test
    public void initWithoutAKeyFails() throws Exception {
        Bundle metaData = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        // Removing one required key makes initSDK return false and answer Init_Error naming that
        // key.
        metaData.remove("Sylator.isShowReChargeCenter");
        assertFalse(sdk.initSDK(app, listener(answers)));
        // The error is answered later, so it is awaited.
        await(() -> !answers.isEmpty());
        SylatorErrorBean error = (SylatorErrorBean) answers.get(0);
        assertEquals(SylatorErrorCodeEnum.kErrorCodeEnum_Init_Error.getCode(), error.getCode());
        assertEquals("Missing SDK meta-data: Sylator.isShowReChargeCenter", error.getMsg());
    }

    @Test
    public void requestCommandReportsItsOwnErrors() throws Exception {
        int clientError = SylatorErrorCodeEnum.kErrorCodeEnum_Client_Error.getCode();
        // before initSDK
        sdk.requestCommand(app, new Object(), listener(answers));
        assertEquals(clientError, ((SylatorErrorBean) answers.get(0)).getCode());
        assertEquals(app.getString(com.sylator.R.string.toast_sdk_has_not_been_initialized), ((SylatorErrorBean) answers.get(0)).getMsg());
        assertEquals("end", answers.get(1));

        init(app, answers);
        answers.clear();
        sdk.requestCommand(app, null, listener(answers));
        sdk.requestCommand(app, new Object(), listener(answers));
        // Each call answers an error and then "end": 2 calls give 4 answers.
        assertEquals(4, answers.size());
        // Matched verbatim, including the double space.
        assertEquals("Missing key parameter:  requestBean", ((SylatorErrorBean) answers.get(0)).getMsg());
        // A bean with no matching command is a client error, matched verbatim.
        assertEquals("入参 requestBean[java.lang.Object]找不到与其对应的 SDKCommand.", ((SylatorErrorBean) answers.get(2)).getMsg());
        assertEquals(clientError, ((SylatorErrorBean) answers.get(2)).getCode());
    }

    @Test
    public void releaseBuildLogsNoLoginData() throws Exception {
        // Turns debug mode off before init, as in a release build.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putBoolean("Sylator.isDebugModel", false);
        StandInServer.start();
        // A fresh username each run so the account does not already exist.
        SylatorPlatformPaths.Account account = SylatorPlatformPaths.createAccount("rel" + System.nanoTime(), "s3cret-pw", "r@example.com");
        init(app, answers);
        assertFalse(sdk.isDebugModel());
        answers.clear();
        sdk.requestCommand(app, new SylatorLoginRequestBean(account.uname, "s3cret-pw"), listener(answers));
        await(() -> answers.contains("end"));
        assertEquals(account.token, ((SylatorLoginRespondBean) answers.get(1)).getToken());
        // No log line may hold the password or the returned token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse(item.msg, item.msg.contains("s3cret-pw") || item.msg.contains(account.token));
        }
    }

    @Test
    public void loginIsKeptAcrossInit() throws Exception {
        init(app, answers);
        sdk.setUserLoginInfo(new SylatorLoginRespondBean("10001", "kim", "t0k"));

        // Login info is kept outside memory and read back by the next init.
        SylatorSdkTestSupport.newProcess();
        assertNull(sdk.getUserLoginInfo());
        answers.clear();
        init(app, answers);
        assertEquals("10001", sdk.getUserLoginInfo().getUid());
        assertEquals("kim", sdk.getUserLoginInfo().getUname());
        assertEquals("t0k", sdk.getUserLoginInfo().getToken());
    }
}
