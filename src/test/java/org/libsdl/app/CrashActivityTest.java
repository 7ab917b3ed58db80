package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileWriter;

import standin.CrashPaths;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class CrashActivityTest {

    @Test
    public void crashLogReachesTheServerWithDeviceAndLogLines() throws Exception {
        // The activity posts its crash log to this server, so the server must be listening before
        // the activity is built below.
        StandInServer.start();
        // Only the two lines tagged SDL are expected in the upload; the line tagged Other must be
        // left out (asserted below).
        try (FileWriter log = new FileWriter(System.getenv("LOGCAT_FILE"))) {
            log.write("12-10 18:55:01.123  1234  1250 I SDL     : game started\n");
            log.write("12-10 18:55:01.124  1234  1250 I Other   : not the game\n");
            log.write("12-10 18:55:02.001  1234  1250 E SDL     : hp=100% overflow, fatal signal 11\n");
        }
        // commit() writes the URL at once, so it is in place before the activity is built and
        // reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("crash", Context.MODE_PRIVATE).edit()
                .putString("crash_url", "http://127.0.0.1:" + StandInServer.PORT + "/crash").commit();

        CrashActivity activity = Robolectric.buildActivity(CrashActivity.class).setup().get();
        // 500 rounds of 20 ms allow about 10 s; idling the main looper runs whatever the activity
        // posts to it.
        for (int i = 0; i < 500 && CrashPaths.logs().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(1, CrashPaths.logs().size());
        String sent = CrashPaths.logs().get(0);
        // The header must match exactly, tabs included.
        assertTrue(sent.startsWith("awar version \t\t\t: 1.0\nDevice model \t\t\t: "));
        assertTrue(sent.contains("Device fingerprint \t\t: "));
        assertTrue(sent.contains("I SDL     : game started\n") && sent.contains("E SDL     : hp=100% overflow, fatal signal 11\n"));
        assertFalse(sent.contains("not the game"));
        // The activity finishes itself once the log is sent.
        assertTrue(activity.isFinishing());
    }
}
