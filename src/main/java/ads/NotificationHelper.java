/*
 * Turns a NotificationEntity into a posted notification and can play the default notification
 * sound. showNotification downloads the entity's link image when there is one. It uses a
 * big-picture layout if decoding succeeds and a big-text layout otherwise. It then registers the
 * channel and posts under a fixed id, so each call replaces the notification left by the previous
 * one.
 */
package ads;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.valvidor.vocabbuilder.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import app.notifications.NotificationEntity;

public class NotificationHelper {

    /**
     * Used for the PendingIntent, the builder, the system service and the ringtone lookup for the
     * helper's whole lifetime.
     */
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;
    }

    /**
     * Fetches the URL over a blocking HTTP connection and decodes the body. An IOException is
     * printed and yields null, and a body BitmapFactory cannot decode also yields null, which
     * sends showNotification to the text layout. The connection is closed whenever it was opened.
     */
    private Bitmap loadBitmap(String url) {
        Bitmap bm = null;
        HttpURLConnection conn = null;

        try {
            URL aURL = new URL(url);
            conn = (HttpURLConnection) aURL.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                bm = BitmapFactory.decodeStream(is);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) conn.disconnect();
        }
        return bm;
    }

    /**
     * The caller's intent is changed in place: its flags are overwritten before it is wrapped.
     */
    public void showNotification(NotificationEntity notification, Intent intent) {
        String msg = notification.getNotificationText();
        String title = notification.getNotificationTitle();
        String link = notification.getLink();
        Bitmap image = null;
        if (link != null) {
            image = loadBitmap(link);
        }

        // SINGLE_TOP with CLEAR_TOP makes a tap bring an existing instance of the target activity
        // forward instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 is fixed, so calls with intents that compare equal share one
        // PendingIntent. FLAG_UPDATE_CURRENT replaces that PendingIntent's extras with those of
        // the latest call.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        String channelId = "myChannel";
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Notification notification1;
        if (image == null) {
            NotificationCompat.InboxStyle messagingStyle = new NotificationCompat.InboxStyle();
            messagingStyle.addLine(msg);
            notification1 = mBuilder.setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                    .setSmallIcon(R.drawable.ic_logo_outline_optimized)
                    .setContentText(msg)
                    .build();

        } else {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.setBigContentTitle(title);
            // The summary shows the message with HTML markup converted to plain text, while the
            // content text keeps msg as given.
            bigPictureStyle.setSummaryText(Html.fromHtml(msg).toString());
            bigPictureStyle.bigPicture(image);

            notification1 = mBuilder.setTicker(title)
                    .setWhen(0)
                    .setAutoCancel(true)
                    .setContentTitle(title)
                    .setContentIntent(resultPendingIntent)
                    .setStyle(bigPictureStyle)
                    .setSmallIcon(R.drawable.ic_logo_outline_optimized)
                    .setContentText(msg)
                    .build();
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // The channel is registered before notify on every call; registering an existing id again
        // does not create a duplicate.
        notificationManager.createNotificationChannel(new NotificationChannel(channelId, "Genel", NotificationManager.IMPORTANCE_DEFAULT));
        notificationManager.notify(200, notification1);
    }

    public void playDefaultRingtone() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone r = RingtoneManager.getRingtone(context, notification);
        if (r != null) r.play(); // getRingtone gives null when no sound can be played
    }
}
