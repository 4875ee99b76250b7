/*
 * Counts the running tasks of a Service and posts progress and finished notifications on one
 * low-importance channel. Subclasses call taskStarted when a task begins and taskCompleted when it
 * ends, and the service stops itself once the count reaches zero or below. Progress updates reuse
 * one notification id, so each one replaces the last. The finished notification uses another id,
 * so dismissProgressNotification leaves it in place. Every notify or cancel goes through
 * notificationManager, which registers the channel first on API 26 and later.
 */
package com.valvidor.vocabbuilder.ui.market.firebase_storage;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.valvidor.vocabbuilder.R;

/**
 * Base of the storage task services: counts running tasks, stops the service when the last one
 * ends, and shows one progress notification and one finished notification.
 */
public abstract class MyBaseTaskService extends Service {

    /**
     * On API 26 and later, notifications are posted to this channel, which notificationManager
     * registers.
     */
    private static final String CHANNEL_ID = "com.valvidor.vocabbuilder.DOWNLOADS";
    /**
     * Posting again with the same id replaces the shown notification.
     */
    private static final int PROGRESS_NOTIFICATION_ID = 0;
    private static final int FINISHED_NOTIFICATION_ID = 1;

    /**
     * The number of taskStarted calls minus taskCompleted calls.
     */
    private int numTasks = 0;

    public void taskStarted() {
        numTasks++;
    }

    public void taskCompleted() {
        numTasks--;
        // With <= instead of ==, the service also stops when taskCompleted runs more often than
        // taskStarted and the count goes negative.
        if (numTasks <= 0) {
            stopSelf();
        }
    }

    /**
     * A total of 0 shows an indeterminate bar.
     */
    protected void showProgressNotification(String caption, long completedUnits, long totalUnits) {
        // Multiplying before dividing keeps the long arithmetic exact enough. For example, 3 of 8
        // units gives 300 / 8 = 37 percent. The guard avoids dividing by zero.
        int percent = totalUnits > 0 ? (int) (100 * completedUnits / totalUnits) : 0;
        // Ongoing and not auto-cancelled, this notification stays until
        // dismissProgressNotification cancels it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_logo_outline_optimized)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(caption)
                .setProgress(100, percent, totalUnits <= 0)
                .setOngoing(true)
                .setAutoCancel(false);
        notificationManager().notify(PROGRESS_NOTIFICATION_ID, builder.build());
    }

    /**
     * Tapping the notification starts intent.
     */
    protected void showFinishedNotification(String caption, Intent intent, boolean success) {
        // FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent that already exists,
        // so the tap opens the latest intent's data.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(success ? R.drawable.ic_check_white_24dp : R.drawable.ic_close_white_24dp)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(caption)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager().notify(FINISHED_NOTIFICATION_ID, builder.build());
    }

    protected void dismissProgressNotification() {
        notificationManager().cancel(PROGRESS_NOTIFICATION_ID);
    }

    private NotificationManager notificationManager() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel with an id that already exists does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.progress_downloading), NotificationManager.IMPORTANCE_LOW));
        }
        return manager;
    }
}
