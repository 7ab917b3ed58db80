package org.libsdl.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MessageServiceTest {

    /**
     * The time extra is a delay in seconds.
     */
    private static Intent op(String op, int id, String content, int seconds) {
        return new Intent().putExtra("op", op).putExtra("id", id).putExtra("content", content).putExtra("time", seconds);
    }

    @Test
    public void createsDueNotificationsCancelsAndClears() throws Exception {
        ShadowNotificationManager notifications = shadowOf((NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));
        ServiceController<MessageService> controller = Robolectric.buildService(MessageService.class).create();
        MessageService service = controller.get();
        service.onStart(op("create", 1, "Your energy is full", 0), 1);
        service.onStart(op("create", 2, "Come back", 0), 2);
        // A delay of 3600 s keeps this notification from showing during the test.
        service.onStart(op("create", 3, "Later", 3600), 3);
        // Cancelling id 2 right after creating it must mean it never shows.
        service.onStart(op("cancel", 2, null, 0), 4);

        // Waits up to 400 × 20 ms = 8 s for notification 1.
        for (int i = 0; i < 400 && notifications.getNotification(1) == null; i++) {
            Thread.sleep(20);
        }
        // The extra 200 ms gives a wrongly posted notification 2 or 3 time to appear before the
        // null checks.
        Thread.sleep(200);
        Notification due = notifications.getNotification(1);
        assertEquals("Your energy is full", due.tickerText);
        assertEquals(SDLActivity.class.getName(),
                shadowOf(due.contentIntent).getSavedIntent().getComponent().getClassName());
        assertNull(notifications.getNotification(2));
        assertNull(notifications.getNotification(3));

        // Clear removes every notification, including the one already shown.
        service.onStart(op("clear", 0, null, 0), 5);
        assertEquals(0, notifications.size());
        controller.destroy();
    }
}
