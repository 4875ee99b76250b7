/*
 * Runs AlarmScheduler under Robolectric and inspects the shadow AlarmManager's scheduled alarms.
 * Each test schedules twice with different values, so the assertions show that a second call
 * replaces the earlier alarms rather than adding to them.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

/** The daily alarms the settings screen and the boot receiver set. */
@RunWith(RobolectricTestRunner.class)
public class AlarmSchedulerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);

    @Test
    public void fewerHardWordRemindersLeaveOnlyThatManyAlarms() {
        // Twenty, then three: three alarms remain afterwards, so the seventeen extra from the
        // first call must have been cancelled.
        AlarmScheduler.scheduleHardWordNotifications(app, 20);
        AlarmScheduler.scheduleHardWordNotifications(app, 3);

        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(3, scheduled.size());
        for (ScheduledAlarm alarm : scheduled) {
            // Every remaining alarm's PendingIntent must carry the hard-word action and repeat
            // once a day.
            assertEquals("com.valvidor.vocabbuilder.SHOW_HARD_WORD", shadowOf(alarm.operation).getSavedIntent().getAction());
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
        }
    }

    @Test
    public void theStudyReminderRepeatsDailyAtTheChosenTime() {
        // The 09:05 call must replace the 20:30 alarm, leaving exactly one.
        AlarmScheduler.scheduleStudyReminder(app, 20, 30);
        AlarmScheduler.scheduleStudyReminder(app, 9, 5);

        List<ScheduledAlarm> scheduled = shadowOf(alarms).getScheduledAlarms();
        assertEquals(1, scheduled.size());
        // The trigger time is read back in the default time zone to check its hour and minute.
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(scheduled.get(0).getTriggerAtMs());
        assertEquals(9, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(5, at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, scheduled.get(0).getIntervalMs());
    }
}
