package com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack;

import static com.sylator.platform_sdk.SylatorSdkTestSupport.await;
import static com.sylator.platform_sdk.SylatorSdkTestSupport.listener;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sylator.global_data_cache.GlobalDataCacheForNeedSaveToDisk;
import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.platform_sdk.SylatorSdkTestSupport;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import standin.StandInServer;
import standin.SylatorPlatformPaths;

@RunWith(RobolectricTestRunner.class)
public class PaymentCallBackCommandTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> answers = new ArrayList<Object>();

    @Test
    public void callbackIsKeptUntilTheServerAcknowledgesIt() throws Exception {
        StandInServer.start();
        SylatorSdkTestSupport.newProcess();
        SylatorSdkTestSupport.init(app, answers);
        answers.clear();
        String orderId = "PO" + System.nanoTime();
        SylatorSDK.getInstance.requestCommand(app, new SylatorPaymentCallBackRequestBean(
                "10001", "kim", "receipt", "trans1", "goods1", "1", orderId, "partner1", "0.0", ""), listener(answers));
        // requestCommand records "begin", the answer, then "end"; "end" means the answer is in.
        await(() -> answers.contains("end"));
        // the server does not know the order yet: refused, the callback stays on the device
        assertEquals(SylatorPlatformPaths.NO_SUCH_ORDER, ((SylatorErrorBean) answers.get(1)).getCode());
        // A refused callback is kept as a file named by the order id.
        final File saved = new File(new File(app.getFilesDir(), "sylator_payment_callback"), orderId);
        assertTrue(saved.exists());

        Map<String, String> order = new ConcurrentHashMap<String, String>();
        // Once the order is known, the server accepts the retried callback.
        SylatorPlatformPaths.orders().put(orderId, order);
        // Resends the callbacks saved on disk; a file goes away once the server acknowledges it.
        GlobalDataCacheForNeedSaveToDisk.processPaymentFromDeviceFileSystem();
        await(() -> !saved.exists());
        assertEquals("received", order.get("callback"));
        assertEquals("trans1", order.get("transid"));
    }
}
