/*
 * Robolectric tests of MyFirebaseMessagingService's message and token callbacks: a message with a
 * notification part posts a notification that opens MainActivity, a data-only message runs
 * MyWorker through WorkManager instead, and a new token does neither. WorkManager is one
 * process-wide instance whose ran and results lists are cleared in setUp, so each test sees only
 * its own work.
 */
package com.velnemex.SuperGinoBros;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import androidx.work.ListenableWorker;
import androidx.work.WorkManager;

import com.app.MainActivity;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    private MyFirebaseMessagingService service;
    private NotificationManager notifications;
    private WorkManager work;

    @Before
    public void setUp() {
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        notifications = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        work = WorkManager.getInstance();
        work.ran.clear();
        work.results.clear();
    }

    @Test
    public void notificationMessageShowsANotificationThatOpensMainActivity() {
        service.onMessageReceived(new RemoteMessage(Collections.emptyMap(),
                new RemoteMessage.Notification("Sale", "Coins half price")));

        Notification shown = shadowOf(notifications).getNotification(0);
        assertEquals("default_channel", shown.getChannelId());
        // The channel is named Sale, the same as the message title.
        assertEquals("Sale", notifications.getNotificationChannel("default_channel").getName().toString());
        assertEquals("Sale", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Coins half price", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertTrue((tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(work.results.isEmpty());
    }

    @Test
    public void dataOnlyMessageRunsMyWorkerAndShowsNothing() throws Exception {
        service.onMessageReceived(new RemoteMessage(Collections.singletonMap("level", "3"), null));

        // The worker runs on WorkManager's background thread, so poll waits up to ten seconds; a
        // timeout gives null, which fails the instanceof check.
        Object result = work.results.poll(10, TimeUnit.SECONDS);
        assertTrue(result instanceof ListenableWorker.Result.Success);
        // Reading ran after the poll keeps order: enqueue adds the worker to ran before it queues
        // the result.
        assertTrue(work.ran.get(0) instanceof MyFirebaseMessagingService.MyWorker);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void newTokenIsTakenWithoutNotifyingOrQueueing() {
        service.onNewToken("token-1");

        // getNotification(0) is null when nothing was posted.
        assertNull(shadowOf(notifications).getNotification(0));
        assertTrue(work.results.isEmpty());
    }
}
