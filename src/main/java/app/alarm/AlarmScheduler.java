/*
 * Schedules the app's notification alarms through AlarmManager, all sent to
 * NotificationBroadcastReceiver and kept apart by intent action and request code.
 * scheduleHardWordNotifications cancels request codes 1 to 30 and picks a fixed set of count times
 * between 11:00 and 18:15. It then passes them to scheduleHardWordAlarms, which registers each one
 * as a daily repeating alarm. scheduleStudyReminder follows the same cancel-then-repeat pattern
 * under code 999. scheduleDiscountAlarm and scheduleActionAlarm set one-shot alarms under codes
 * 1002 and 1003, exact where the platform allows it. Every time value comes from createAlarmTime,
 * which ties an hour and minute to today; the repeating paths move times that have already passed
 * to the next day.
 */
package app.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify.NotificationBroadcastReceiver;
import com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects.CardType;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

/**
 * Holds no fields. Each method reads AlarmManager from the Context it is given, so scheduled
 * alarms live only in the system service and not in this class. Request codes in use are 1 to 30
 * for hard words, 999 for the study reminder, 1002 for discounts and 1003 for caller-chosen
 * actions.
 */
public class AlarmScheduler {
    /**
     * Builds a broadcast PendingIntent for the receiver with the given action and request code,
     * then hands it to AlarmManager.cancel. When the AlarmManager is null, the call does nothing.
     */
    private static void cancelAlarm(Context context, int requestCode, String action) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // For cancel to find an alarm, this PendingIntent must match the one used when scheduling:
        // same request code, receiver component and action. Flags take no part in the match. The
        // hard-word codes and 999 build exactly this intent, so their alarms are found.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode,
                new Intent(context, NotificationBroadcastReceiver.class).setAction(action),
                PendingIntent.FLAG_IMMUTABLE
        );
        if (alarmManager != null) {
            alarmManager.cancel(pendingIntent);
        }
    }

    /**
     * Clears every hard-word slot one code at a time. Cancelling a code that has no alarm has no
     * effect, so it is fine to clear all 30 slots on every call.
     */
    private static void cancelHardWordAlarms(Context context) {
        // These codes mirror the array in scheduleHardWordAlarms, which gives the i-th time code
        // i+1. Since the largest case schedules 30 times, clearing all 30 removes whatever an
        // earlier call left, even if that call used a larger count than this one.
        int[] requestCodes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};
        for (int i = 0; i < requestCodes.length; i++) {
            cancelAlarm(context, requestCodes[i], "com.valvidor.vocabbuilder.SHOW_HARD_WORD");
        }
    }

    /**
     * Replaces the daily hard-word alarms with count of them. A count from 1 to 30 selects a
     * switch case, and each case adds exactly count times in ascending order. Any other value,
     * including 0 or a negative number, matches no case, so the call only cancels the earlier
     * alarms and schedules nothing new.
     */
    public static void scheduleHardWordNotifications(Context context, int count) {
        // The cancel must come first for a lower count to take effect. Without it, alarms under
        // request codes above the new count would keep firing from an earlier schedule.
        cancelHardWordAlarms(context);

        List<AlarmTime> alarmTimes = new ArrayList<>();

        // All thirty quarter-hour slots from 11:00 to 18:15 are built up front, each tied to
        // today's date by createAlarmTime. A case then picks its subset from them. They are built
        // even when count matches no case.
        AlarmTime time11_00 = createAlarmTime(11, 0);
        AlarmTime time11_15 = createAlarmTime(11, 15);
        AlarmTime time11_30 = createAlarmTime(11, 30);
        AlarmTime time11_45 = createAlarmTime(11, 45);
        AlarmTime time12_00 = createAlarmTime(12, 0);
        AlarmTime time12_15 = createAlarmTime(12, 15);
        AlarmTime time12_30 = createAlarmTime(12, 30);
        AlarmTime time12_45 = createAlarmTime(12, 45);


        AlarmTime time13_00 = createAlarmTime(13, 0);
        AlarmTime time13_15 = createAlarmTime(13, 15);
        AlarmTime time13_30 = createAlarmTime(13, 30);
        AlarmTime time13_45 = createAlarmTime(13, 45);

        AlarmTime time14_00 = createAlarmTime(14, 0);
        AlarmTime time14_15 = createAlarmTime(14, 15);
        AlarmTime time14_30 = createAlarmTime(14, 30);
        AlarmTime time14_45 = createAlarmTime(14, 45);

        AlarmTime time15_00 = createAlarmTime(15, 0);
        AlarmTime time15_15 = createAlarmTime(15, 15);
        AlarmTime time15_30 = createAlarmTime(15, 30);
        AlarmTime time15_45 = createAlarmTime(15, 45);

        AlarmTime time16_00 = createAlarmTime(16, 0);
        AlarmTime time16_15 = createAlarmTime(16, 15);
        AlarmTime time16_30 = createAlarmTime(16, 30);
        AlarmTime time16_45 = createAlarmTime(16, 45);

        AlarmTime time17_00 = createAlarmTime(17, 0);
        AlarmTime time17_15 = createAlarmTime(17, 15);
        AlarmTime time17_30 = createAlarmTime(17, 30);
        AlarmTime time17_45 = createAlarmTime(17, 45);

        AlarmTime time18_00 = createAlarmTime(18, 0);
        AlarmTime time18_15 = createAlarmTime(18, 15);
        // Son dakika: 18:15 - Bu son bildirim

        switch (count) {
            // Cases 1 to 4 use only whole hours spread over the window. For example, count 2 gives
            // 14:00 and 16:00, which receive request codes 1 and 2.
            case 1:
                alarmTimes.add(time14_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 2:
                alarmTimes.add(time14_00);
                alarmTimes.add(time16_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 3:
                alarmTimes.add(time14_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 4:
                alarmTimes.add(time12_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            // Case 5 leaves the even-hour pattern of case 4 and uses the odd hours plus 18:00.
            // From here up to case 30, each case equals the one before plus exactly one extra
            // slot: case 6 adds 16:00, case 9 adds 17:30 and case 30 adds 18:15. Because the new
            // slot is inserted in time order, the later times shift to the next request code.
            case 5:
                alarmTimes.add(time11_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time15_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 6:
                alarmTimes.add(time11_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 7:
                alarmTimes.add(time11_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 8:
                alarmTimes.add(time11_00);
                alarmTimes.add(time12_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 9:
                // Case 9 is the first case to use a non-whole-hour slot (17:30). The later cases
                // keep adding half-hour slots and then quarter-hour slots.
                alarmTimes.add(time11_00);
                alarmTimes.add(time12_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 10:
                alarmTimes.add(time11_00);
                alarmTimes.add(time12_00);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 11:
                alarmTimes.add(time11_00);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 12:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 13:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 14:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 15:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 16:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;

            case 17:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 18:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 19:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 20:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 21:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 22:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 23:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 24:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 25:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 26:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time14_45);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            case 27:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time14_45);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_15);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;

            case 28:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time14_45);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_15);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_15);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;

            case 29:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time14_45);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_15);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time16_45);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_15);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
            // Case 30 is the only case that uses 18:15. It fills all thirty quarter-hour slots and
            // all thirty request codes, which is the upper bound the request-code array in
            // scheduleHardWordAlarms can index.
            case 30:
                alarmTimes.add(time11_00);
                alarmTimes.add(time11_15);
                alarmTimes.add(time11_30);
                alarmTimes.add(time11_45);
                alarmTimes.add(time12_00);
                alarmTimes.add(time12_15);
                alarmTimes.add(time12_30);
                alarmTimes.add(time12_45);
                alarmTimes.add(time13_00);
                alarmTimes.add(time13_15);
                alarmTimes.add(time13_30);
                alarmTimes.add(time13_45);
                alarmTimes.add(time14_00);
                alarmTimes.add(time14_15);
                alarmTimes.add(time14_30);
                alarmTimes.add(time14_45);
                alarmTimes.add(time15_00);
                alarmTimes.add(time15_15);
                alarmTimes.add(time15_30);
                alarmTimes.add(time15_45);
                alarmTimes.add(time16_00);
                alarmTimes.add(time16_15);
                alarmTimes.add(time16_30);
                alarmTimes.add(time16_45);
                alarmTimes.add(time17_00);
                alarmTimes.add(time17_15);
                alarmTimes.add(time17_30);
                alarmTimes.add(time17_45);
                alarmTimes.add(time18_00);
                alarmTimes.add(time18_15);
                scheduleHardWordAlarms(context, alarmTimes);
                break;
        }
    }

    /**
     * Returns today's date at the given hour and minute in the default time zone, starting from
     * Calendar.getInstance. Seconds and milliseconds keep the values of the moment of the call:
     * called at 09:42:17.500 with (14, 0), it yields today at 14:00:17.500. The result can lie in
     * the past. The two repeating schedulers check isPast themselves; the one-shot schedulers
     * receive an AlarmTime from their caller.
     */
    private static AlarmTime createAlarmTime(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        // getTimeInMillis gives epoch milliseconds, the wall-clock unit that RTC_WAKEUP triggers
        // expect.
        return new AlarmTime(calendar.getTimeInMillis());
    }


    /**
     * Sets a single, non-repeating broadcast at triggerTime for a discount card type. Both
     * discount actions share request code 1002. Because their actions differ, they produce
     * distinct PendingIntents, so one alarm for each type can be pending at the same time.
     */
    public static void scheduleDiscountAlarm(Context context, AlarmTime triggerTime, CardType cardType) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        // Any other CardType leaves the intent without an action, so the alarm is still scheduled
        // but the receiver gets a broadcast whose action is null.
        if(cardType == CardType.PREMIUM_DISCOUNT_20){
            intent.setAction("com.valvidor.vocabbuilder.PREMIUM_DISCOUNT_20");
        } else if(cardType == CardType.PREMIUM_DISCOUNT_50){
            intent.setAction("com.valvidor.vocabbuilder.PREMIUM_DISCOUNT_50");
        }
        // FLAG_CANCEL_CURRENT cancels an existing PendingIntent with code 1002 and the same action
        // before creating a new one. A repeated call for the same card type therefore leaves only
        // the newest alarm live.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                1002, // unique requestCode
                intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );
        Timber.i("Alarm millis: %s",
                triggerTime.getMillis()
        );
        if (alarmManager != null) {
            // From Android 12 (API 31, S) on, exact alarms need a permission the user grants. If
            // canScheduleExactAlarms is false, an inexact alarm is scheduled instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
                }
            } else {
                // Below API 31, setExact needs no user grant, so the exact path is taken without a
                // check.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
            }
        }
    }


    /**
     * Sets a one-shot broadcast carrying the caller's action at triggerTime. Every action shares
     * request code 1003, but each action still gets its own PendingIntent. Calling again with the
     * same action reuses that PendingIntent, and AlarmManager replaces the earlier alarm for it,
     * so only the latest time for each action stays pending.
     */
    public static void scheduleActionAlarm(Context context, AlarmTime triggerTime, String alarmAction) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(alarmAction);
        // No update or cancel flag is given, so a matching existing PendingIntent is returned as
        // it is. The intent carries only an action and no extras, so reusing it changes nothing
        // that the receiver sees.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context,
                1003, // unique requestCode
                intent,
                PendingIntent.FLAG_IMMUTABLE
        );
        Timber.i("Alarm millis: %s",
                triggerTime.toString()
        );
        if (alarmManager != null) {
            // This is the same exact-alarm gate as in scheduleDiscountAlarm. Without the
            // permission on API 31 and later, an inexact alarm is scheduled instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
                }
            } else {
                // Below API 31 the exact alarm is set directly, as in scheduleDiscountAlarm.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerTime.getMillis(), pendingIntent);
            }
        }
    }

    /**
     * Sets one daily repeating reminder at hour:minute under request code 999. Calling it twice
     * with different times leaves only the second time scheduled.
     */
    public static void scheduleStudyReminder(Context context, int hour, int minute) {
        // This cancel uses the same code, receiver and action as the PendingIntent built below, so
        // it removes the earlier reminder before the new one is registered.
        cancelAlarm(context, 999, "com.valvidor.vocabbuilder.STUDY_REMINDER");

        // createAlarmTime keeps today's date, so a time that has already passed today needs the
        // shift below.
        AlarmTime targetTime = createAlarmTime(hour, minute);

        // Example: called at 20:00 with 19:30, the target is in the past and moves to 19:30
        // tomorrow; called at 08:00, it stays today. Without the shift, a first trigger in the
        // past would make AlarmManager fire the reminder right away.
        if (targetTime.isPast()) {
            targetTime = new AlarmTime(targetTime.plusDays(1).getMillis());
            Timber.i("Reminder zamanı geçmiş. Sonraki güne ayarlandı: %s", targetTime.toString());
        } else {
            Timber.i("Reminder bugüne ayarlandı: %s", targetTime.toString());
        }

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction("com.valvidor.vocabbuilder.STUDY_REMINDER");

        // An existing PendingIntent for code 999 may be returned here. The cancel above has
        // already removed its alarm, and setRepeating below registers it again with the new time.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 999, intent, PendingIntent.FLAG_IMMUTABLE
        );

        if (alarmManager != null) {
            // INTERVAL_DAY repeats the alarm every day counted from the first trigger. RTC_WAKEUP
            // ties it to wall-clock time and lets it wake the device.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    targetTime.getMillis(),
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
            );
        }
    }

    /**
     * Registers one daily repeating alarm for each list entry, in list order. Entry i gets request
     * code i+1, which matches the codes cancelHardWordAlarms clears. The list must hold at most 30
     * entries, because indexing requestCodes past position 29 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static void scheduleHardWordAlarms(Context context, List<AlarmTime> alarmTimes) {
        int[] requestCodes = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30};

        for (int i = 0; i < alarmTimes.size(); i++) {
            AlarmTime targetTime = alarmTimes.get(i);
            // Every intent built in this loop is identical, so only the request code keeps the
            // alarms apart. With one shared code, each setRepeating call would replace the one
            // before, and only the last time would remain.
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
            intent.setAction("com.valvidor.vocabbuilder.SHOW_HARD_WORD");

            // Without a cancel flag, an existing PendingIntent for this code is reused.
            // cancelHardWordAlarms removed only its alarm, so setRepeating below schedules it
            // again.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    context, requestCodes[i], intent, PendingIntent.FLAG_IMMUTABLE
            );

            // Each entry is checked on its own, so one call can mix first triggers today and
            // tomorrow. With count 3 at 15:00, the 14:00 alarm starts tomorrow while 16:00 and
            // 18:00 fire today, and all three then repeat daily.
            if (targetTime.isPast()) {
                // Sonraki güne ayarla
                targetTime = new AlarmTime(targetTime.plusDays(1).getMillis());
                Timber.i("Alarm zamanı geçmiş. Sonraki güne ayarlandı: %s", targetTime.toString());
            } else {
                Timber.i("Alarm bugüne ayarlandı: %s", targetTime.toString());
            }

            if (alarmManager != null) {
                // This is the same daily RTC_WAKEUP repeat that the study reminder uses. Only the
                // request code differs from one entry to the next.
                alarmManager.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        targetTime.getMillis(),
                        AlarmManager.INTERVAL_DAY,
                        pendingIntent
                );
            }
        }
    }

}
