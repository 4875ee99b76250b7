/*
 * Handles broadcasts from the app's notifications and alarms, branching on the intent action. It
 * posts hard-word, study-reminder, more-paket and discount notifications, reacts to their buttons,
 * clicks and dismissals, and logs an analytics event for most of them. onReceive resets the shared
 * fields (context, preferences, notification helper, analytics, engagement stats) on each
 * broadcast, so every helper below depends on onReceive having run first. Database work runs in
 * RxJava chains that read or update hard words, words and pakets and then post or log. The
 * more-paket branch reschedules its own action through AlarmScheduler, which drives a bounded
 * series of reminders.
 */
package com.valvidor.vocabbuilder.infrastructure.receiver.hard_word_notify;

import android.annotation.SuppressLint;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import ads.AppNotificationManager;

import app.alarm.AlarmScheduler;
import app.alarm.AlarmTime;
import app.alarm.DateUtils;
import app.alarm.ListUtils;
import app.constants.StorageKeys;
import app.raltarix.HardWordRepository;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.hard_word.HardWord;
import com.valvidor.vocabbuilder.data.persistence.room.paket.PaketRepository;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.data.persistence.room.word.Word;
import com.valvidor.vocabbuilder.data.persistence.room.word.WordRepository;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;
import com.valvidor.vocabbuilder.ui.market.MarketActivity;
import com.valvidor.vocabbuilder.ui.premium_new.PremiumActivityNew;

import dagger.android.DaggerBroadcastReceiver;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import dagger.android.AndroidInjection;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.inject.Inject;

import helpers.Engagement;

public class NotificationBroadcastReceiver extends DaggerBroadcastReceiver {
    private AppPreferences preferences;
    AppNotificationManager notificationHelper;
    private Context context;
    private FirebaseAnalytics analytics;
    /**
     * Engagement counters taken from preferences; buildAnalyticsBundle reads them for every event
     * bundle.
     */
    private Engagement sessionStats;
    @Inject
    WordRepository wordDao;

    @Inject
    HardWordRepository hardWordRepository;

    @Inject
    PaketRepository paketDao;

    @Override
    public void onReceive(Context context1, Intent intent) {
        // Injection has to come first because the branches below use wordDao, hardWordRepository
        // and paketDao.
        AndroidInjection.inject(this, context1);
        super.onReceive(context1, intent);
        context = context1;
        analytics = FirebaseAnalytics.getInstance(context);

        // New helpers are built for each broadcast; every later helper reads these fields, so they
        // must be set before any branch runs.
        preferences = new AppPreferencesHelper(context, "vocab_builder_pref");
        notificationHelper = new AppNotificationManager(context);
        sessionStats = preferences.getStudyListener();
        NotificationManager mgr = (NotificationManager) context1.getSystemService(Context.NOTIFICATION_SERVICE);
        // Falls back to 1 when the sender put no notificationID extra, so cancel then targets
        // notification 1.
        int notificationIdx = intent.getIntExtra("notificationID", 1);
        // Only the LEARNED and REPEAT branches use this, and both call h.getWord(), so those
        // broadcasts must carry a HardWord whose Word is set.
        HardWord h = intent.getParcelableExtra("hard_word");
        String action = intent.getAction();
        if (action != null) {
            // The three hard-word actions match by prefix, so an action with text appended still
            // lands here; all remaining actions must match exactly.
            if (action.startsWith("com.valvidor.vocabbuilder.SHOW_HARD_WORD")) {
                // Returns at once; the count query and any notification run later on the io
                // scheduler.
                showHardWordNotificationIfAny();
            } else if (action.startsWith("com.valvidor.vocabbuilder.LEARNED")) {
                Toast.makeText(context1, "Kelime zor kelimelerden çıkartıldı.", Toast.LENGTH_SHORT).show();
                Timber.d("#DEBUG# NOTIFICATION >>>  ogrendim | id: " + notificationIdx + " | word: " + h.getWord().getEng());
                //Firebase Analytic İstatistiği
                logAnalyticsEvent("hard_word_notf_ogrendim", buildAnalyticsBundle());
                // The notification is removed synchronously, while the delete and the word update
                // below finish asynchronously.
                if (mgr != null) mgr.cancel(notificationIdx);
                // Deletes the HardWord row and then clears the hard flag on its Word.
                markWordLearned(h);
            } else if (action.startsWith("com.valvidor.vocabbuilder.REPEAT")) {
                //Firebase Analytic İstatistiği
                logAnalyticsEvent("hard_word_notf_tekrarla", buildAnalyticsBundle());
                // Repeat leaves the database untouched, so the hard word stays stored and can be
                // picked by a later SHOW_HARD_WORD broadcast.
                if (mgr != null) mgr.cancel(notificationIdx);
                Timber.d("#DEBUG# NOTIFICATION >>>  tekrar | id: " + notificationIdx + " | word: " + h.getWord().getEng());
                Toast.makeText(context1, "Kelime ileride tekrar hatırlatılacak.", Toast.LENGTH_SHORT).show();
            } else if (action.equals("com.valvidor.vocabbuilder.DISMISS_REMINDER")) {
                logAnalyticsEvent("study_reminder_notf_dismiss", buildAnalyticsBundle());
            } else if (action.equals("com.valvidor.vocabbuilder.DISMISS_HARD_WORD")) {
                logAnalyticsEvent("hard_word_notf_dismiss", buildAnalyticsBundle());
            } else if (action.equals("com.valvidor.vocabbuilder.STUDY_REMINDER")) {

                // Both config switches must be on; otherwise the alarm passes with no notification
                // and no analytics event.
                if (preferences.getAppConfig().isNotificationEnabled() && preferences.getAppConfig().isStudyReminderEnabled()) {
                    StudySession studySession = preferences.getStudySession();
                    // The reminder status lives behind getAuthInfo and setAuthInfo;
                    // advanceShowState writes the next value back through saveShowState.
                    AppPreferencesHelper.StudyReminderStatus showNotificationStatus = preferences.getAuthInfo();
                    // Asynchronous: whether to notify is decided in showStudyReminderIfDue once
                    // the paket count arrives.
                    checkSessionAndNotify(studySession, showNotificationStatus);

                }

            } else if (action.equals("com.valvidor.vocabbuilder.PREMIUM_DISCOUNT_20") || action.equals("com.valvidor.vocabbuilder.PREMIUM_DISCOUNT_50")) {

                // Discount actions need no handling here.

            } else if (action.equals(MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getAction())) {

                // Logged before any check, so every more-paket broadcast counts even when no
                // notification is posted.
                logAnalyticsEvent("more_paket_notf_sent", buildAnalyticsBundle());

                int installedPaketCount = preferences.getCachedCount("key_installed_paket_count");

                // The key is the base action plus a suffix, so the counter keeps its own
                // preference entry across broadcasts.
                String _key = MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getAction() + "_notification_show_count";
                int showCount = preferences.getCachedCount(_key);
                // This broadcast is counted before deciding, so the first one stores 1.
                showCount += 1;
                preferences.setIntValue(_key, showCount);

                // The cap is 6 installed pakets, or 9 when isDarkMode is true, the same flag
                // buildAnalyticsBundle reports as premium.
                int max_count = 6;
                if (preferences.isDarkMode()) max_count = 9;

                // Schedule the next reminder while few pakets are installed and it was shown only a few times
                if (installedPaketCount < max_count && showCount < 5) {
                    // The delay grows with the count: showCount 1 to 4 passes 3, 6, 9 and 12 to
                    // plus, and at 5 the chain stops; e.g. with 2 pakets installed and showCount
                    // 3, the next alarm uses 9.
                    scheduleAlarm(MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getAction(), DateUtils.currentTime().plus(showCount * 3));
                }


                String title = "Çalışabileceğiniz diğer paketler";
                String message = "";

                // Message bands: 1 to 3 pakets puts the count in the text, 4 to 8 gives a generic
                // text, and 0 swaps the title for a getting-started one; at 9 or more nothing is
                // posted below.
                if (installedPaketCount > 0 && installedPaketCount < 4) {
                    message = "Henüz " + installedPaketCount + " kelime paketini çalışmaya başladın. Çalışabileceğin diğer paketlere göz atmak için dokun.";
                } else if (installedPaketCount >= 4 && installedPaketCount < 9) {
                    message = "Yüklemediğin kelime paketleri var. Diğer paketlere göz atmak için dokun.";
                } else if (installedPaketCount == 0) {
                    title = "Kelime öğrenmeye başla";
                    message = "Kelime çalışmaya başlamanın tam zamanı. Çalışabileceğin kelime paketlerine göz atmak için dokun.";
                }

                // e.g. 7 pakets without dark mode: this notification is still posted, but no alarm
                // was scheduled above because 7 is not below 6.
                if (installedPaketCount < 9) {
                    showMorePaketNotification(
                            title,
                            message,
                            MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getClickAction(),
                            MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getDismissAction()
                    );
                }

            } else if (action.equals(MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getClickAction())) {

                logAnalyticsEvent("more_paket_notf_clicked", buildAnalyticsBundle());

                // An empty list, so createIntent adds no extras and only the flag set below
                // reaches the activity.
                List<IntentExtra> intentExtras = new ArrayList<>();
                Intent intent1 = createIntent(MarketActivity.class, intentExtras);
                intent1.putExtra("isComingFromNotification", true);
                // Required because startActivity is called with a receiver context, which has no
                // activity task of its own.
                intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context1.startActivity(intent1);

            } else if (action.equals(MorePaketNotificationType.MORE_PAKET_NOTIFICATION.getDismissAction())) {
                logAnalyticsEvent("more_paket_notf_dismissed", buildAnalyticsBundle());
                Timber.d("Bildirim dismiss market");

            } else if (action.equals("com.valvidor.vocabbuilder.DISCOUNT")) {
                logAnalyticsEvent("discount_notf_clicked", buildAnalyticsBundle());
                Timber.d("Alarm Bildirim discount");

                // Skipped when isDarkMode is true; the analytics event above is logged either way.
                if (!preferences.isDarkMode()) {
                    showDiscountNotification(context1);
                }

            } else if (action.equals("com.valvidor.vocabbuilder.DISMISS_DISCOUNT")) {
                logAnalyticsEvent("discount_notf_dismiss", buildAnalyticsBundle());
                Timber.d("Alarm Bildirim discount dismiss");
            }
        }
    }

    public void showHardWordNotification(HardWord h) {
        // Random id from 0 to 543253, passed both to the builder and to showNotification.
        int notfID = (new Random()).nextInt(543254);
        Timber.d("#DEBUG# NOTIFICATION >>>  initial | id: " + notfID + " | word: " + h.getWord().getEng());
        NotificationCompat.Builder notfBuilder = notificationHelper
                .buildHardWordNotification(notfID, h, "com.valvidor.vocabbuilder.ONE");
        // A null builder means nothing is posted, but onHardWordShown still marks the word as
        // shown afterwards.
        if (notfBuilder != null) {
            notificationHelper.showNotification(notfID, notfBuilder);
        }
    }

    @SuppressLint("CheckResult")
    private void showHardWordNotificationIfAny() {
        // Counts rows first, so the single-word lookup runs only when at least one hard word
        // exists; a failing count is only logged.
        hardWordRepository
                .countAll()

                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(hardWordCount -> {

                            if (hardWordCount > 0) {
                                showEligibleHardWord();
                                Timber.d("#DEBUG# NOTIFICATION >>> RaltaRix sayısı: " + hardWordCount);
                            } else {
                                Timber.d("#DEBUG# NOTIFICATION >>> RaltaRix yok: " + hardWordCount);
                            }

                        }
                        , throwable -> logHardWordCountError(throwable)
                );
    }

    @SuppressLint("CheckResult")
    private void showEligibleHardWord() {
        // Takes the least recently shown hard word, attaches its Word, stamps the current date and
        // raises the shown count, drops it if hard-word notifications are off, then posts and
        // persists it. Because the filter runs after the stamping, a disabled config throws those
        // in-memory changes away without saving them.
        hardWordRepository
                .getLeastRecentlyShown()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(hardWord -> loadWordForHardWord(hardWord))
                .filter(hardWord -> isHardWordNotificationEnabled(hardWord))
                .observeOn(Schedulers.io())
                .subscribe(
                        hardWord -> onHardWordShown(hardWord),
                        throwable -> logShowError(throwable));
    }

    private io.reactivex.ObservableSource<HardWord> loadWordForHardWord(HardWord hardWord) throws Exception {
        // The word is looked up by both word id and paket id, and each emitted Word is attached to
        // the same HardWord instance.
        return wordDao
                .getWordAsync(hardWord.getWordId(), hardWord.getPaketId())
                .map(word -> prepareShownWord(hardWord, word));
    }

    private boolean isHardWordNotificationEnabled(HardWord hardWord) throws Exception {
        // Ignores its argument; the result depends only on the current app config.
        return preferences.getAppConfig().isHardWordNotificationEnabled();
    }

    private void onHardWordShown(HardWord hardWord) throws Exception {
        Timber.d("#DEBUG# NOTIFICATION >>> RaltaRix gösterildi");
        // Posts first, then saves the stamped date and count to the database.
        showHardWordNotification(hardWord);
        markWordShown(hardWord);
    }

    private static HardWord prepareShownWord(final HardWord hardWord, final Word word) throws Exception {
        // Mutates and returns the same object, so later steps in the chain see the attached Word
        // and the new date.
        hardWord.setWord(word);
        hardWord.setLatestShownDate(DateUtils.currentDate());
        hardWord.increaseShownCount();
        return hardWord;
    }

    private static void logHardWordCountError(Throwable t) throws Exception {
        Timber.d("#DEBUG# NOTIFICATION >>> HATA: %s", t.getLocalizedMessage());
    }

    private static void logShowError(final Throwable t) throws Exception {
        Timber.d("#DEBUG# NOTIFICATION >>> HATA: %s", t.getLocalizedMessage());
    }

    @SuppressLint("CheckResult")
    private void checkSessionAndNotify(final StudySession session, final AppPreferencesHelper.StudyReminderStatus status) {

        // The session's start time value is passed as the lookup key; the resulting count is
        // reduced to a Boolean and delivered on the main thread.
        paketDao.observePaketCountById(session.getStartTime())
                .subscribeOn(Schedulers.io())
                .map(count -> isPositiveCount(count.intValue()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        sessionStart -> showStudyReminderIfDue(
                                status,
                                session,
                                sessionStart),
                        throwable -> logStudySessionError(throwable)
                );
    }

    /**
     * e.g. 0 gives false and 2 gives true.
     */
    private static Boolean isPositiveCount(final Integer count) throws Exception {
        return count > 0;
    }

    private void showStudyReminderIfDue(
            final AppPreferencesHelper.StudyReminderStatus status,
            final StudySession session, final Boolean sessionStart) throws Exception {
        // Read again from preferences; a millis value of 0 selects the fallback branch below.
        final AlarmTime startTime = preferences.getStudyListener().getStartTime();

        // A COMPLETED status stops the reminders however much time has passed.
        if (status == AppPreferencesHelper.StudyReminderStatus.COMPLETED) return;

        // Without a recorded start time the stored fallback time is used
        final long difference = (startTime.getMillis() == 0L) ?
                DateUtils.minutesBetween(preferences.getRemoteConfig(), AlarmTime.now()) :
                DateUtils.minutesBetween(startTime, AlarmTime.now());

        final long reminderMinutes = preferences.getSettings().getReminderMinutes();
        // e.g. with a 30-minute setting and 45 minutes elapsed, NOT_SHOWN advances to SHOWN_ONCE
        // and a notification is posted; at 20 minutes nothing happens and the status stays.
        if (difference >= reminderMinutes) {
            final AppPreferencesHelper.StudyReminderStatus nextStatus = advanceShowState(status);

            // When no paket matched, the start time is zeroed only on this in-memory session
            // before it reaches the notification builder; nothing here writes the session back.
            if (!sessionStart) session.setStartTime(0L);

            // The builder receives the status after this reminder, not the one read in onReceive.
            showSessionNotification(session, nextStatus, preferences.getStudyListener());
        }
    }

    private static void logStudySessionError(final Throwable t) throws Exception {
        Timber.d("HATA: %s", t.getLocalizedMessage());
    }

    @SuppressLint("CheckResult")
    private void markWordLearned(HardWord hardWord) {
        // Delete first, then the word update, which runs only if the delete emits; an error in
        // either step is logged with no retry.
        hardWordRepository
                .delete(hardWord)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(count -> clearHardWordFlag(hardWord, count))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> logWordLearned(result),
                        throwable -> logLearnedWordError(throwable)
                );
    }


    private io.reactivex.ObservableSource<Integer> clearHardWordFlag(final HardWord hardWord, final Integer count) throws Exception {
        // The delete's count is ignored; this depends on the HardWord carrying its Word.
        Word word = hardWord.getWord();
        word.setHardWord(false);
        return wordDao.updateWordAsync(word);
    }

    private static void logWordLearned(final Object result) throws Exception {
        Timber.d("İŞLEM BAŞARILI");
    }

    private static void logLearnedWordError(final Throwable t) throws Exception {
        Timber.d("HATA: %s", t.getLocalizedMessage());
    }

    /**
     * Uses the context stored by onReceive; the caller computes the AlarmTime.
     */
    private void scheduleAlarm(String action, AlarmTime delay) {
        AlarmScheduler.scheduleActionAlarm(context, delay, action);
    }

    // Moves the reminder to its next shown state and stores it
    public AppPreferencesHelper.StudyReminderStatus advanceShowState(AppPreferencesHelper.StudyReminderStatus currentStatus) {
        AppPreferencesHelper.StudyReminderStatus next = currentStatus;

        // NOT_SHOWN, SHOWN_ONCE, SHOWN_TWO_TIMES, then COMPLETED. Any other status is returned
        // unchanged and nothing is saved, so three reminders are posted before showStudyReminderIfDue
        // stops.
        switch (currentStatus) {
            case NOT_SHOWN:
                next = AppPreferencesHelper.StudyReminderStatus.SHOWN_ONCE;
                saveShowState(next);
                break;
            case SHOWN_ONCE:
                next = AppPreferencesHelper.StudyReminderStatus.SHOWN_TWO_TIMES;
                saveShowState(next);
                break;
            case SHOWN_TWO_TIMES:
                next = AppPreferencesHelper.StudyReminderStatus.COMPLETED;
                saveShowState(next);
                break;
        }

        return next;
    }

    public void saveShowState(AppPreferencesHelper.StudyReminderStatus currentStatus) {
        // Same slot that onReceive reads with getAuthInfo in the STUDY_REMINDER branch.
        preferences.setAuthInfo(currentStatus);
    }

    @SuppressLint("CheckResult")
    private void markWordShown(final HardWord hardWord) {
        // The update's result is only logged, and a failure leaves the stored shown date and count
        // unchanged.
        hardWordRepository
                .update(hardWord)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                        result -> logHardWordUpdated(result),
                        throwable -> logMarkShownError(throwable)
                );
    }

    private static void logHardWordUpdated(final Integer result) throws Exception {
        Timber.d("#DEBUG# NOTIFICATION >>> RaltaRix güncellendi");
    }

    private static void logMarkShownError(final Throwable t) throws Exception {
        Timber.d("#DEBUG# NOTIFICATION >>> HATA: %s", t.getLocalizedMessage());
    }

    public void logAnalyticsEvent(String eventName, Bundle bundle) {
        // Events are sent only while StorageKeys.dataLoaded is false.
        if (!StorageKeys.dataLoaded) {
            analytics.logEvent(eventName, bundle);
        }
    }

    public void showMorePaketNotification(String title, String message, String notificationClickAction, String notificationDismissAction) {

        User user = preferences.getUser();

        // A non-empty stored name goes through ListUtils.capitalize and is placed before a comma,
        // and the message then goes through ListUtils.decapitalize.
        if (user.getName() != null && !user.getName().equals(""))
            message = ListUtils.capitalize(user.getName()) + ", " + ListUtils.decapitalize(message);


        NotificationCompat.Builder notfBuilder = notificationHelper.buildSimpleNotification("com.valvidor.vocabbuilder.TWO", title, message);

        int notfID = (new Random()).nextInt(543254);

        // The click comes back to this receiver with the click action, where onReceive opens
        // MarketActivity.
        Intent onClickone = new Intent(context, NotificationBroadcastReceiver.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .setAction(notificationClickAction);

        // The random id doubles as the request code, so each posted notification gets its own
        // click PendingIntent instead of reusing an earlier one.
        PendingIntent pendingClickIntent = PendingIntent.getBroadcast(context, notfID, onClickone, PendingIntent.FLAG_IMMUTABLE);

        Intent intent = new Intent(context, NotificationBroadcastReceiver.class);
        intent.setAction(notificationDismissAction);
        // Request code 0 with an identical intent makes every more-paket notification share one
        // dismiss PendingIntent, which carries no data about any single notification.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0,
                intent, PendingIntent.FLAG_IMMUTABLE);

        notfBuilder.setContentIntent(pendingClickIntent);
        notfBuilder.setDeleteIntent(deletePendingIntent);
        notificationHelper.showNotification(notfID, notfBuilder);
    }

    public void showDiscountNotification(Context context) {
        int notfID = (new Random()).nextInt(543254);

        Intent activityIntent = new Intent(context, PremiumActivityNew.class);
        // CLEAR_TOP reuses an existing PremiumActivityNew in the task instead of stacking another
        // one on top.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Intent dismissIntent = new Intent(context, NotificationBroadcastReceiver.class);
        dismissIntent.setAction("com.valvidor.vocabbuilder.DISMISS_DISCOUNT");
        // Like the more-paket dismiss, this uses request code 0 and an intent that is the same
        // every time.
        PendingIntent deletePendingIntent = PendingIntent.getBroadcast(context, 0,
                dismissIntent, PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder notfBuilder = notificationHelper
                .buildActivityNotification(
                        notfID,
                        "com.valvidor.vocabbuilder.channel.CAMPAIGN",
                        "%25 indirim sona eriyor",
                        "İndirimin bitmesine 1 saat kaldı. Hesabını avantajlı şekilde yükseltmek için dokun.",
                        activityIntent,
                        deletePendingIntent
                );

        // Nothing is posted when the builder returns null.
        if (notfBuilder != null) {

            notificationHelper.showNotification(notfID, notfBuilder);
        }
    }

    public void showSessionNotification(StudySession session, AppPreferencesHelper.StudyReminderStatus status, Engagement sessionStats) {
        int notfID = (new Random()).nextInt(543254);
        // Gets the already advanced status, the user's name and the engagement stats passed in by
        // showStudyReminderIfDue.
        NotificationCompat.Builder notfBuilder = notificationHelper.buildSessionNotification(notfID, status, session, preferences.getUser().getName(), "com.valvidor.vocabbuilder.TWO", sessionStats);

        if (notfBuilder != null) {
            notificationHelper.showNotification(notfID, notfBuilder);
        }
    }

    /**
     * A null or empty list yields a bare explicit intent for the class.
     */
    public Intent createIntent(Class activityClass, List<IntentExtra> extras) {
        Intent startIntent = new Intent(context, activityClass);

        if (extras != null) {
            for (IntentExtra extra : extras) {
                putExtraValue(startIntent, extra);
            }
        }

        return startIntent;
    }

    public static void putExtraValue(Intent startIntent, IntentExtra extra) {
        if (startIntent == null) return;

        // The type chooses the Java type of the extra and the string value is parsed: INT or LONG
        // with non-numeric text throws NumberFormatException, and BOOLEAN is true only for "true"
        // in any letter case.
        switch (IntentExtra.getType(extra)) {
            case STRING:
                startIntent.putExtra(extra.getKey(), String.valueOf(extra.getValue()));
                break;
            case INT:
                startIntent.putExtra(extra.getKey(), Integer.valueOf(extra.getValue()));
                break;
            case LONG:
                startIntent.putExtra(extra.getKey(), Long.valueOf(extra.getValue()));
                break;
            case BOOLEAN:
                startIntent.putExtra(extra.getKey(), Boolean.valueOf(extra.getValue()));
                break;
        }
    }
    /**
     * Reads preferences and sessionStats, so it works only after onReceive has set them;
     * isDarkMode decides between the premium and free labels.
     */
    public Bundle buildAnalyticsBundle() {
        Bundle bundle = new Bundle();
        // Kullanıcı bilgisi
        bundle.putString("user_type", preferences.isDarkMode() ? "premium" : "free");
        User user = preferences.getUser();
        int currentXP = user.getScore();
        bundle.putInt("user_score", currentXP);

        bundle.putInt("all_sessions", sessionStats.getAllSessions());
        bundle.putInt("completed_sessions", sessionStats.getCompletedSessions());
        bundle.putInt("broken_sessions", sessionStats.getBrokenSessions());
        bundle.putInt("days_since_first_install", sessionStats.getDaysSinceFirstInstall());
        bundle.putInt("learned_words", sessionStats.getLearnedWords());

        return bundle;
    }
    /**
     * Chooses how putExtraValue converts an IntentExtra's string value.
     */
    public enum ExtraType {
        STRING(1),
        BOOLEAN(2),
        INT(3),
        LONG(4);
        ExtraType(int value) {
        }
    }

    /**
     * Key, type and string value of one extra for createIntent; the static getType reads the field
     * straight from the given instance.
     */
    static class IntentExtra {
        private String key;
        private ExtraType type;
        private String value;

        static ExtraType getType(IntentExtra extra) {
            return extra.type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
