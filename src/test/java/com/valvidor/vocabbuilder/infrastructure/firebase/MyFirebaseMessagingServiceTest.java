/*
 * Feeds data-only pushes from the all_users topic into the messaging service and checks what
 * follows: the payload is stored for the notifications inbox, and a notification carrying its
 * title is posted. Storing finishes off the test thread, so the first test polls the database
 * before it asserts.
 */
package com.valvidor.vocabbuilder.infrastructure.firebase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.valvidor.vocabbuilder.App;

import app.notifications.NotificationEntity;
import app.notifications.NotificationRepository;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push of data only is kept for the notifications inbox and shown. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aDataMessageIsStoredAndShown() throws Exception {
        Bundle message = new Bundle();
        message.putString("from", "/topics/all_users");
        // Payload with notification_id 42 and targetId 2; its expire_date lies far ahead, and the
        // test expects the entry among observeActive's results.
        message.putString("data", "{\"title\":\"Yeni paketler\",\"message\":\"Göz atmak için dokun.\",\"image\":\"\","
                + "\"notification_id\":42,\"targetId\":2,\"extras\":\"\",\"expire_date\":\"2099-01-01 00:00:00\"}");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationRepository inbox = new NotificationRepository(App.getInstance().getDatabase().getNotificationDao());
        List<NotificationEntity> stored = null;
        // Re-reads at most 100 times, 20 ms apart (about two seconds), and stops at the first
        // non-empty list.
        for (int i = 0; i < 100 && (stored == null || stored.isEmpty()); i++) {
            Thread.sleep(20);
            // Runs the query on the io scheduler and blocks for its first emission only.
            stored = inbox.observeActive().subscribeOn(Schedulers.io()).blockingFirst();
        }
        assertEquals(1, stored.size());
        assertEquals(42, stored.get(0).getNotificationId());
        assertEquals(2, stored.get(0).getTargetId());

        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under id 200, not under the payload's 42.
        Notification shown = shadowOf(manager).getNotification(200);
        assertEquals("Yeni paketler", shadowOf(shown).getContentTitle().toString());
    }

    @Test
    public void extrasWithABareFlagStillShowTheNotification() {
        Bundle message = new Bundle();
        message.putString("from", "/topics/all_users");
        // extras holds one pair and one bare flag with no equals sign; the notification must still
        // be posted with the title.
        message.putString("data", "{\"title\":\"Yeni paketler\",\"message\":\"Göz atmak için dokun.\",\"image\":\"\","
                + "\"notification_id\":43,\"targetId\":2,\"extras\":\"paketID=3&fromPush\",\"expire_date\":\"2099-01-01 00:00:00\"}");

        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getNotification(200);
        assertEquals("Yeni paketler", shadowOf(shown).getContentTitle().toString());
    }
}
