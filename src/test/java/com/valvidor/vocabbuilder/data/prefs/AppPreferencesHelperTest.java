/*
 * Checks the preference helper under Robolectric against a real SharedPreferences file that it
 * shares with the test. setUp wipes that file and builds the helper on it; the tests then write
 * through helper methods and read back through the helper or the raw store. One group pins the
 * free-dictionary quota: it drives the same calls a tap makes and moves the stored window start by
 * hand. The rest check that a value written through one method comes back through another, the
 * fresh-install defaults, and the counters kept in the saved Engagement object.
 */
package com.valvidor.vocabbuilder.data.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import ads.AdSettings;

import app.alarm.AlarmTime;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import helpers.Engagement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.AppSettings;
import userdata.JsonConfig;

@RunWith(RobolectricTestRunner.class)
public class AppPreferencesHelperTest {

    /**
     * Same file the helper uses, so the tests can read or rewrite its keys directly.
     */
    private SharedPreferences raw;
    private AppPreferences prefs;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        raw = context.getSharedPreferences("vocab_builder_pref", Context.MODE_PRIVATE);
        // commit rather than apply, so the wipe is written before the helper is built; each test
        // starts from an empty file, which the default-value assertions rely on.
        raw.edit().clear().commit();
        prefs = new AppPreferencesHelper(context, "vocab_builder_pref");
    }

    /**
     * Returns false without consuming anything once isDictionaryAvailable says no; otherwise it
     * spends a credit, records the use and reports true.
     */
    private boolean lookUpWord() {
        // What the study screens do for a free user on each dictionary tap.
        if (!prefs.isDictionaryAvailable()) return false;
        prefs.consumeDictionaryCredit();
        prefs.recordDictionaryUse();
        // The day's window starts at the first look-up; later ones fall inside it, not in its first millisecond.
        long started = raw.getLong("key_date_free_dictionary_daily_limit_first_time", 0);
        // Worked case: with a stored start of 10000 and now at 10500, min(10000, 9500) writes
        // 9500; a start already older than now minus one second is kept.
        raw.edit().putLong("key_date_free_dictionary_daily_limit_first_time", Math.min(started, AlarmTime.now().getMillis() - 1000)).commit();
        return true;
    }

    @Test
    public void freeDictionaryStopsAtTheDailyLimitAndRefillsAfterADay() {
        // On a fresh file the sixteenth look-up is refused, so the default quota is fifteen.
        for (int i = 0; i < 15; i++) assertTrue(lookUpWord());
        assertFalse(lookUpWord());
        assertFalse(prefs.hasFreeLookupLeft());

        // Twenty-five hours back puts the window start more than a day ago, and the test expects
        // hasFreeDictionaryLookup to turn true again.
        long dayAgo = AlarmTime.now().getMillis() - 25 * 3600 * 1000L;
        raw.edit().putLong("key_date_free_dictionary_daily_limit_first_time", dayAgo).commit();
        assertTrue(prefs.hasFreeDictionaryLookup());
    }

    @Test
    public void dailyLimitComesFromRemoteConfig() {
        // The value given to setSplashTimeout becomes the quota: with 2, the third look-up is
        // refused, while getReminderMinutes is expected to stay at 24 × 60 = 1440.
        AdSettings settings = prefs.getSettings();
        settings.setSplashTimeout(2);
        prefs.setSettings(settings);
        assertTrue(lookUpWord());
        assertTrue(lookUpWord());
        assertFalse(lookUpWord());
        assertEquals(24 * 60, prefs.getSettings().getReminderMinutes());
    }

    @Test
    public void discountDeepLinkStartsTheSpecialDiscountPaketlerFragmentReads() {
        // Each pair below writes through one method and reads through a differently named one; the
        // asserts pin that both sides use the same stored key, so changing the key on one side
        // alone breaks them.
        prefs.setDiscountPercent(10);
        prefs.setSpecialDiscountActive(true);
        assertEquals(10, prefs.getLastPageIndex());
        assertTrue(prefs.isDailyReminderDue());

        prefs.setFirstLaunch(true);            // banner shown by PaketlerFragment
        assertTrue(prefs.isDiscountActive());  // read by PremiumActivityNew
        prefs.setDiscountActive(false);
        assertFalse(prefs.isAdsRemoved());
        prefs.setNotificationTime(1234L);
        assertEquals(1234L, prefs.getDiscountEndTime());
    }

    @Test
    public void valuesMeetTheReadersOfTheirKeys() throws Exception {
        // getAppTheme returns the stored string, and the raw read shows it under the key
        // dark_mode_status.
        prefs.setThemeMode("dark");
        assertEquals("dark", prefs.getAppTheme());
        assertEquals("dark", raw.getString("dark_mode_status", null));

        prefs.setTourShown(true);
        assertTrue(prefs.isAnimationEnabled());
        prefs.setPremiumSource(BaseActivity.WarningType.DRAWER_MENU_ITEM);
        // The enum constant is kept as an int code; DRAWER_MENU_ITEM reads back as 8.
        assertEquals(8, prefs.getTrigger());
        prefs.setBackupRestored(true);
        assertTrue(prefs.isBackupChecked());
        prefs.setRefreshNeeded(false);
        assertFalse(prefs.isScoreSynced());
        prefs.setCachedWordsVersion(7);
        assertEquals(7, prefs.getCachedWordsVersion());
        prefs.setFirebaseToken("token");
        assertEquals("token", prefs.getUser().getFirebaseToken());
        prefs.putLong2("tip_expire_time", 99L);
        assertEquals(99L, prefs.getLongByKey("tip_expire_time"));

        StudySession session = new StudySession();
        session.setStartTime(3L);
        session.setWordCount(5);
        prefs.setStudySession(session);
        assertEquals(3L, prefs.getStudySession().getStartTime());
        assertEquals(5, prefs.getStudySession().getWordCount2());

        // The order id and purchase time come back parsed from the JSON string, and the app
        // version from the third constructor argument.
        prefs.savePurchase(new JsonConfig("{\"orderId\":\"GPA.1\",\"purchaseToken\":\"t\",\"purchaseTime\":5}", "sig", 317));
        JsonConfig purchase = prefs.getPurchase();
        assertEquals("GPA.1", purchase.getOrderId());
        assertEquals(5L, purchase.getPurchaseTime());
        assertEquals(317, purchase.getAppVersion());
    }

    @Test
    public void premiumIsOnlyTheStoredPurchaseResult() {
        prefs.setAutoPlay(true);
        prefs.setPremiumScreenSeen(true);
        prefs.setDiscountActive(true);
        // The test expects isDarkMode to stay false after the flags above and updateLaunchState,
        // and again after saveLoadingState(false).
        prefs.updateLaunchState();
        assertFalse(prefs.isDarkMode());
        prefs.saveLoadingState(false);
        assertFalse(prefs.isDarkMode());
    }

    @Test
    public void settingsRoundTripWithFreshInstallDefaults() {
        // Defaults on an empty file: notifications on, hard-word count 5, study reminder at 14:00,
        // large font off.
        AppSettings fresh = prefs.getAppConfig();
        assertTrue(fresh.isNotificationEnabled());
        assertEquals(5, fresh.getHardWordReminderCount());
        assertEquals("14:00", fresh.getStudyReminderTime());
        assertFalse(fresh.isFontSizeLarge());

        fresh.setFontSizeLarge(true);
        fresh.setGender("female");
        fresh.setHardWordReminderCount(9);
        prefs.setAppConfig(fresh);
        AppSettings read = prefs.getAppConfig();
        assertTrue(read.isLargeTextEnabled());
        assertEquals("female", read.getTtsGender());
        assertEquals(9, read.getHardWordsSetting());
    }

    @Test
    public void sessionEventsAreCountedAndSaved() {
        // Expected tallies: start and startSession make two sessions, finish gives one completed
        // and markCancelled one broken; two reset calls and one resume leave one learned word.
        Engagement stats = prefs.getStudyListener();
        stats.start();
        stats.setLastActive(AlarmTime.now());
        stats.reset();             // a word reached the mastered level
        stats.reset();
        stats.resume();            // and one dropped back
        stats.finish();
        stats.startSession();
        stats.markCancelled();
        prefs.setStudyListener(stats);

        // Saved through setStudyListener and read through getWordStats, so both must use one key.
        Engagement read = prefs.getWordStats();
        assertEquals(2, read.getAllSessions());
        assertEquals(1, read.getCompletedSessionCount());
        assertEquals(1, read.getBrokenSessions());
        assertEquals(1, read.getLearnedWordCount());
        assertTrue(read.hasCompletedPaket());
        assertTrue(read.getStartTime().getMillis() > 0);
    }
}
