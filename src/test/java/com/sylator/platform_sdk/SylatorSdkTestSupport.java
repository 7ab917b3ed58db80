package com.sylator.platform_sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * For tests: SylatorSDK is an enum singleton whose state outlives a test; these start it afresh.
 */
public final class SylatorSdkTestSupport {

    /**
     * Static helpers only; never instantiated.
     */
    private SylatorSdkTestSupport() {
    }

    /** Forgets what SylatorSDK holds in memory, as a new process of the app would (the disk stays). */
    public static void newProcess() throws Exception {
        // These four names must match SylatorSDK's declared fields, or getDeclaredField throws
        // NoSuchFieldException. Any other field keeps its value across newProcess.
        for (String name : new String[]{"isInitialized", "application", "userLoginInfo", "sdkParams"}) {
            Field field = SylatorSDK.class.getDeclaredField(name);
            field.setAccessible(true);
            // The boolean field gets FALSE because setting null on a primitive field throws; the
            // rest become null.
            field.set(SylatorSDK.getInstance, field.getType() == boolean.class ? Boolean.FALSE : null);
        }
    }

    /** initSDK with the manifest's meta-data; waits for its onSuccess. */
    public static void init(Application application, List<Object> answers) throws Exception {
        assertTrue(SylatorSDK.getInstance.initSDK(application, listener(answers)));
        // Returns as soon as the listener has recorded anything at all.
        await(() -> !answers.isEmpty());
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void await(Callable<Boolean> condition) throws Exception {
        // At most 500 rounds of a 20 ms sleep, about 10 s plus idling time. Idling the main looper
        // runs the callbacks posted to it.
        for (int i = 0; i < 500 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The condition is checked once more, so a success in the last round still passes.
        assertTrue("timed out", condition.call());
    }

    /** A listener that adds each answer (respond bean or SylatorErrorBean) and "begin"/"end" to the list. */
    public static <V> IRespondBeanAsyncResponseListenerWithUIControl<V> listener(final List<Object> answers) {
        return new IRespondBeanAsyncResponseListenerWithUIControl<V>() {
            @Override
            public void onSuccess(V respondBean) {
                answers.add(respondBean);
            }

            @Override
            public void onFailure(SylatorErrorBean errorBean) {
                answers.add(errorBean);
            }

            @Override
            public void onBegin() {
                answers.add("begin");
            }

            @Override
            public void onEnd() {
                answers.add("end");
            }
        };
    }
}
