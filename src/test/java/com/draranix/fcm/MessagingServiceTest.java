/*
 * The tests create MessagingService with Robolectric and call its Firebase callbacks directly.
 * Token registration is a network request to ApiStandIn. The first test therefore uses
 * WebApiHelperRequestTest.waitFor until getAuthCode returns "auth-0001". Incoming messages are
 * built as data payloads under the service's EXTRA_TITLE and EXTRA_BODY keys. The result is read
 * from what ShadowNotificationManager recorded. The second test counts the service's error lines
 * in ShadowLog to see how often a failed registration is sent.
 */
package com.draranix.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.draranix.base.util.SpUtil;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.nio.file.Files;

import stubserver.ApiStandIn;

/**
 * The push path as StartApplication sets it up (MessagingService.handleFCM with the registration
 * URIs of ApiList): a new device token is registered at the stand-in, and an incoming message is
 * shown as a notification on the app's channel that opens MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {

    @Test
    public void tokenIsRegisteredAndIncomingMessageIsNotified() {
        ApiStandIn.useData(new File("src/test/resources/api/base"));
        Application app = RuntimeEnvironment.getApplication();

        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // The token is stored at once; the next line reads it without waiting.
        service.onNewToken("device-token-1");
        assertEquals("device-token-1", MessagingService.getFcmToken(app));
        // Registration answers asynchronously; the auth code only appears once the main looper has
        // delivered the answer.
        com.draranix.base.WebApiHelperRequestTest.waitFor(
                () -> "auth-0001".equals(MessagingService.getAuthCode(app)));

        // The builder's argument is the message's destination; the service reads title and body
        // only from the data entries.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData(MessagingService.EXTRA_TITLE, "豪雨特報")
                .addData(MessagingService.EXTRA_BODY, "今日午後山區有局部大雨")
                .build());

        ShadowNotificationManager nm = shadowOf((NotificationManager)
                app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Exactly one notification: the message must not post a second one.
        assertEquals(1, nm.getAllNotifications().size());
        Notification n = nm.getAllNotifications().get(0);
        assertEquals("豪雨特報", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("今日午後山區有局部大雨", n.extras.getString(Notification.EXTRA_TEXT));
        // The channel id is the package name followed by "-FCMChannelId"; the next check shows the
        // channel itself was created, since a notification on a channel that does not exist is not
        // shown.
        assertEquals(app.getPackageName() + "-FCMChannelId", n.getChannelId());
        assertNotNull(((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getNotificationChannel(n.getChannelId()));
        // contentIntent is a PendingIntent; its shadow returns the wrapped Intent, whose component
        // is the activity a tap opens.
        assertEquals("gov.cynenex.trfinapp.activity.MainActivity",
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void failedRegistrationIsNotSentAgainAtOnce() throws Exception {
        // The stand-in has no registration path here, so it answers 404.
        ApiStandIn.useData(Files.createTempDirectory("no-register").toFile());
        Application app = RuntimeEnvironment.getApplication();
        // Clears the shared preferences, so no stored token or registration state changes what
        // onNewToken does.
        SpUtil.getInstance(app).getSP().edit().clear().commit();

        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        service.onNewToken("device-token-2");
        // Waits for the first failure to be logged before measuring whether another follows.
        com.draranix.base.WebApiHelperRequestTest.waitFor(() -> registrationErrors() > 0);
        // Keeps the looper running for 1.5 s more, so that an immediate resend would log a second
        // error before the count is checked.
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, registrationErrors());
    }

    /**
     * Counts log lines under the service's simple class name that start with the addToken error
     * prefix; ShadowLog keeps them for the whole test.
     */
    private static long registrationErrors() {
        return ShadowLog.getLogsForTag(MessagingService.class.getSimpleName()).stream()
                .filter(l -> l.msg.startsWith("[addToken.onConnectionError]")).count();
    }

    @Test
    public void messageWithoutBodyShowsNoNotification() {
        Application app = RuntimeEnvironment.getApplication();
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        // The message has a title but no EXTRA_BODY entry.
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData(MessagingService.EXTRA_TITLE, "豪雨特報")
                .build());
        // Checked right away: a message without a body must post nothing.
        assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size());
    }
}
