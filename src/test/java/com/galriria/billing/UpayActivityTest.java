package com.galriria.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpayActivityTest {

    /**
     * Every close in these tests reports 110 to onFinish, the root's "result" value.
     */
    private static final String LAYOUT = "{\"type\":\"LinearLayout\",\"id\":\"root\",\"result\":110,"
            + "\"children\":[{\"type\":\"TextView\",\"id\":\"title\",\"text\":\"Card\"}]}";

    /** Records the hooks it is given; answers back with the value it was built with. */
    static class Hooks implements UpayActivityExt {
        final List<String> calls = new ArrayList<String>();
        final boolean closeOnBack;

        Hooks(boolean closeOnBack) {
            this.closeOnBack = closeOnBack;
        }

        public void onPreCreate(UpayActivity activity) { calls.add("pre"); }

        public void onPostCreate(UpayActivity activity) { calls.add("post"); }

        public boolean onBackPressed(UpayActivity activity) { calls.add("back"); return closeOnBack; }

        public void onFinish(UpayActivity activity, int resultCode) { calls.add("finish " + resultCode); }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    private UpayActivity open(String key, int timeout, Hooks hooks) {
        // start only fires an intent; the screen is built from that intent so it gets the key,
        // layout, timeout and hooks.
        UpayActivity.start(app, key, LAYOUT, timeout, hooks);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(UpayActivity.class, started).setup().get();
    }

    @Test
    public void startRunsTheHooksAndFindsTheLayoutsViews() {
        Hooks hooks = new Hooks(true);
        // With timeout 0 the screen stays open until something closes it.
        UpayActivity activity = open("k1", 0, hooks);
        assertEquals("[pre, post]", hooks.calls.toString());
        assertEquals("Card", ((TextView) activity.findView("title")).getText().toString());
        assertEquals(hooks, activity.getExt());
    }

    @Test
    public void timeoutClosesTheScreenOnce() throws Exception {
        Hooks hooks = new Hooks(true);
        UpayActivity activity = open("k2", 50, hooks);
        // Waits up to 200 × 10 ms for the 50 timeout to close the screen.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals("[pre, post, finish 110]", hooks.calls.toString());
        // Finishing by key after the timeout must not call onFinish a second time.
        UpayActivity.finish(app, "k2");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, hooks.calls.size() - 2);
    }

    @Test
    public void finishByKeyClosesOnlyThatScreen() {
        Hooks first = new Hooks(true);
        Hooks second = new Hooks(true);
        UpayActivity firstScreen = open("a", 0, first);
        UpayActivity secondScreen = open("b", 0, second);
        // Only the screen started with key "a" closes; "b" sees no finish hook.
        UpayActivity.finish(app, "a");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(firstScreen.isFinishing());
        assertFalse(secondScreen.isFinishing());
        assertEquals("[pre, post, finish 110]", first.calls.toString());
        assertEquals("[pre, post]", second.calls.toString());
    }

    @Test
    public void backWithoutHooksReleasesTheScreenBeforeItsTimeout() throws Exception {
        UpayActivity.start(app, "plain", LAYOUT, 500, null);
        ActivityController<UpayActivity> screen = Robolectric.buildActivity(UpayActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        screen.get().onBackPressed();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        // After destroy the finish receiver must be gone.
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent("com.galriria.billing.UpayActivity.FinishAction")));
        // Lets the 500 timeout pass after destroy; its firing must not fail the test.
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backLetsTheHookDecide() {
        Hooks stay = new Hooks(false);
        UpayActivity kept = open("stay", 0, stay);
        // A hook that returns false keeps the screen open, and no finish hook runs.
        kept.onBackPressed();
        assertFalse(kept.isFinishing());
        Hooks close = new Hooks(true);
        UpayActivity closed = open("close", 0, close);
        closed.onBackPressed();
        assertTrue(closed.isFinishing());
        assertEquals("[pre, post, back, finish 110]", close.calls.toString());
    }
}
