package com.sylator.sdk_channel.sylator.network_interface_model.UserVerify;

import static com.sylator.platform_sdk.SylatorSdkTestSupport.await;
import static com.sylator.platform_sdk.SylatorSdkTestSupport.listener;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sylator.platform_sdk.SylatorSdkTestSupport;
import com.sylator.simple_network_engine.domain_net_layer.SimpleNetworkEngineSingleton;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.StandInServer;
import standin.SylatorPlatformPaths;

@RunWith(RobolectricTestRunner.class)
public class UserVerifyTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<Object>();
    private SylatorPlatformPaths.Account account;

    @Before
    public void setUp() throws Exception {
        StandInServer.start();
        // Clears what an earlier test left in the singleton, so init runs from nothing.
        SylatorSdkTestSupport.newProcess();
        SylatorSdkTestSupport.init(app, answers);
        // Drops init's own answer so each test counts only its requests.
        answers.clear();
        // A fresh name each time keeps createAccount from meeting a name already made.
        account = SylatorPlatformPaths.createAccount("verify" + System.nanoTime(), "pw", "v@example.com");
    }

    @Test
    public void verifiesTheUserWithTheServer() throws Exception {
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(
                new SylatorUserVerifyRequestBean("mlsdvncbt", account.uid, account.uname, account.token), listener(answers));
        await(() -> answers.size() == 1);
        // Exactly one entry: this path records no "begin" or "end". The success value must equal
        // the user name string.
        assertEquals(Arrays.asList(account.uname), answers);
    }

    @Test
    public void refusalsAndEmptyFieldsAreFailures() throws Exception {
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(
                new SylatorUserVerifyRequestBean("mlsdvncbt", account.uid, account.uname, "wrong"), listener(answers));
        SimpleNetworkEngineSingleton.getInstance.requestDomainBean(
                new SylatorUserVerifyRequestBean("mlsdvncbt", account.uid, account.uname, ""), listener(answers));
        // Both requests are in flight together, so the answers can come in either order; each is
        // checked by its code.
        await(() -> answers.size() == 2);
        for (Object answer : answers) {
            SylatorErrorBean error = (SylatorErrorBean) answer;
            if (error.getCode() == SylatorPlatformPaths.USER_VERIFY_FAILED) {
                assertEquals("user verify failed", error.getMsg());
            } else {
                assertEquals("The user name or verification code is empty", error.getMsg());
            }
        }
        // The two failures must carry different codes, so the empty token is not reported as the
        // server's refusal.
        assertEquals(2, answers.stream().map(a -> ((SylatorErrorBean) a).getCode()).distinct().count());
    }
}
