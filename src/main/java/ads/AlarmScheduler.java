/*
 * Schedules one wake-up alarm that broadcasts the given action to NotificationBroadcastReceiver at
 * the time held by alarmTime. It uses an exact alarm where the platform allows one and an inexact
 * one otherwise.
 */
package ads;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.alarm.AlarmTime;

import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationBroadcastReceiver;

import timber.log.Timber;

public class AlarmScheduler {
    public static void scheduleAlarm(Context context, AlarmTime alarmTime, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(action);
        // Request code 1003 is fixed, so calls with the same action map to one PendingIntent, and
        // AlarmManager cancels the earlier alarm for it when a new one is set. Calls with
        // different actions keep separate alarms.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 1003, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Timber.i("Alarm millis: %s", alarmTime.toString());

        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // From Android 12 on, if exact alarms are not allowed, an inexact alarm is
                // scheduled instead.
                if(alarmManager.canScheduleExactAlarms()){
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getMillis(), pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getMillis(), pendingIntent);
                }
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getMillis(), pendingIntent);
            }
        }
    }
}
