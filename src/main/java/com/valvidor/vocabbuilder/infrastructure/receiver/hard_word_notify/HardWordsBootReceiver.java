/*
 * Re-arms the app's alarms after the device boots. On ACTION_BOOT_COMPLETED it schedules hard-word
 * notifications from the stored AppSettings and the study reminder with the fixed arguments 18 and
 * 5. Other actions only build the preferences helper.
 */
package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.alarm.AlarmScheduler;

import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

public class HardWordsBootReceiver extends BroadcastReceiver {

    AppPreferences preferences;

    @Override
    public void onReceive(Context context, Intent intent) {
        preferences = new AppPreferencesHelper(context, "vocab_builder_pref");
        // getAction can be null, so equals is called only after that check.
        if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            // Request next alarm again after boot
            AlarmScheduler.scheduleHardWordNotifications(context,
                    preferences.getAppConfig().getHardWordsSetting());
            AlarmScheduler.scheduleStudyReminder(context, 18, 5);
        }
    }
}
