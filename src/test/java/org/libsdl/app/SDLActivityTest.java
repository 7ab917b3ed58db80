package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;

import com.sylator.sdk_channel.sylator.sdk_command_model.native_login.AccountDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class SDLActivityTest {

    /** Runs the main looper (and its clock) until the login dialog shows or the time is up. */
    static Dialog launchAndWaitForLoginDialog(long millis) throws InterruptedException {
        // Each call builds a new activity; the one from an earlier call is left as it is.
        Robolectric.buildActivity(SDLActivity.class).setup();
        // idleFor moves the looper clock on by 20 ms, so delayed posts also run; the loop stops at
        // the first AccountDialog.
        for (long waited = 0; waited < millis && !(ShadowDialog.getLatestDialog() instanceof AccountDialog); waited += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Gives null or some other dialog when time runs out.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * True when any log entry tagged SDL contains the text.
     */
    private static boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SDL")) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void launchShowsTheLoginDialogOnlyAfterASuccessfulInit() throws Exception {
        // no server yet: the channel's activation fails
        Dialog shown = launchAndWaitForLoginDialog(3000);
        // Another dialog may show; only the login dialog is ruled out.
        assertTrue(shown == null || !(shown instanceof AccountDialog));
        assertTrue(logged("init failed 6002"));
        // The crash URL is stored even when init fails; 18089 is StandInServer.PORT.
        assertEquals("http://127.0.0.1:18089/crash", RuntimeEnvironment.getApplication()
                .getSharedPreferences("crash", Context.MODE_PRIVATE).getString("crash_url", null));

        // After this the server runs for the rest of the JVM, so the second launch can succeed and
        // gets a longer wait.
        StandInServer.start();
        shown = launchAndWaitForLoginDialog(10000);
        assertTrue(shown instanceof AccountDialog);
        assertTrue(shown.isShowing());
        assertTrue(logged("init 6001"));
    }
}
