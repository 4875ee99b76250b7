/*
 * Keeps the app's user profile, remote config values, app settings, study counters and many
 * one-off flags in one private SharedPreferences file, with a fixed string key for each value.
 * Most getters read one key with a default, and most setters write one key with apply(). The many
 * interface methods near the end only delegate to those, so several names read or write the same
 * key. Grouped objects such as AdSettings, AppSettings, Engagement, StudySession and User are
 * built from, or split into, several keys. The free dictionary allowance is a 24-hour window: it
 * stores a window start and a remaining count, isVibrationEnabled refills the count once the
 * window has lapsed, resetReminder restarts the window, and resetAdsState takes one lookup off the
 * count.
 */
package com.valvidor.vocabbuilder.data.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import ads.AdSettings;

import app.alarm.AlarmTime;
import app.alarm.AppUtils;
import app.alarm.DateUtils;
import app.constants.StorageKeys;

import com.google.gson.annotations.SerializedName;
import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;

import helpers.Engagement;
import userdata.JsonConfig;

import settings.AppSettings;

@Singleton
public class AppPreferencesHelper implements AppPreferences {

    /**
     * Backing store for every value in this class. Its apply() writes update the in-memory copy at
     * once and reach disk later, while commit() writes before returning.
     */
    private final SharedPreferences preferences;

    @Inject
    public AppPreferencesHelper(Context context, String sharedPreferenceName){
        // MODE_PRIVATE limits the file to this app. The file name comes from the injection graph,
        // so a different name would give a separate, empty set of values.
        preferences = context.getSharedPreferences(sharedPreferenceName, Context.MODE_PRIVATE);
    }

    /**
     * Decides whether the free dictionary window has lapsed. It returns false only when the stored
     * start lies before now and start plus 24 hours has not yet passed; every other case counts as
     * expired, including a start in the future and a start never written (default 0).
     */
    private boolean isDailyLimitExpired() {
        // Example: the start is stamped at 10:00. At 15:00 the same day, start+24h (10:00 next
        // day) is not before now and the start is before now, so the result is false. At 11:00 the
        // next day, start+24h is before now, so the result is true.
        if (!getDailyLimitFirstTimeDate().plusHours(24).isBefore(AlarmTime.now()) && getDailyLimitFirstTimeDate().isBefore(AlarmTime.now())){
            return false;
        }else {
            return true;
        }
    }

    @Override
    public int getLessonProgress() {
        // Reads "current_words_db_version", default 0. setDailyGoal writes it, and
        // getCachedWordsVersion and getDailyGoal read it as well.
        return preferences.getInt("current_words_db_version", 0);
    }

    @Override
    public boolean isDarkMode() {
        // Reads "is_user_premium", default false; setLoggingEnabled and saveLoadingState write it.
        return preferences.getBoolean("is_user_premium", false);
    }

    @Override
    public void clearSession() {
        // Sets "is_premium_upgrade_details_sent_to_server_v2" to true; isBackupEnabled and
        // isLaunchReported read it back.
        preferences.edit().putBoolean("is_premium_upgrade_details_sent_to_server_v2" ,true).apply();
    }

    @Override
    public void setSelectedLevel(int point) {
        // Stores the value under "temp_point", which getUserId, getTempScore and getSelectedLevel
        // return.
        preferences.edit().putInt("temp_point" ,point).apply();
    }

    @Override
    public int getCachedCount(String key) {
        // Generic int read with default 0. Like any SharedPreferences getter, it throws
        // ClassCastException if the key holds a value of another type.
        return preferences.getInt(key, 0);
    }

    @Override
    public boolean isFirstLaunch() {
        return preferences.getBoolean("is_sign_in_later_selected", false);
    }

    @Override
    public void resetStudyStreak() {
        // Increments the counter that getLastPageIndex reads. Example: a stored 2 becomes 3, and a
        // missing key becomes 1.
        preferences.edit().putInt("premium_discount_showed_count" ,getLastPageIndex()+1).apply();
    }

    @Override
    public void setStudyListener(Engagement stats) {
        // Each statistic goes through its own edit and apply. The study date is stored as epoch
        // milliseconds. Days since first open and launch count are not written here, because
        // getStudyListener works them out from other keys.
        preferences.edit().putInt("count_of_study_sessions", stats.getTotalSessions()).apply();
        preferences.edit().putInt("count_of_completed_study_sessions", stats.getCompletedSessions()).apply();
        preferences.edit().putInt("count_of_broken_study_sessions", stats.getBrokenSessions()).apply();
        preferences.edit().putLong("latest_study_date", stats.getLatestStudyDate().getMillis()).apply();
        preferences.edit().putInt("how_many_words_learned", stats.getWordsLearned()).apply();
        preferences.edit().putBoolean("is_user_tried_to_purchase" ,stats.isPurchaseAttempted()).apply();
    }

    @Override
    public int getStreakDays() {
        // Reads "where_premium_user_comes", default 0. The int comes from WarningType.getValue()
        // through setActivityCallback.
        return preferences.getInt("where_premium_user_comes", 0);
    }

    @Override
    public AdSettings getSettings() {
        // Builds a fresh AdSettings from stored values on every call, using these defaults until
        // setSettings has stored anything. The allowance methods call it to get the daily limit,
        // so each allowance check reads all of these keys.
        AdSettings settings = new AdSettings();

        settings.setPremiumPrice(preferences.getString("config_premium_price", "9,99"));
        settings.setAdsEnabled(preferences.getBoolean("config_promo_enabled", false));
        settings.setBannerAdUnit(preferences.getString("config_promo_message", "İndirimi kaçırmayın!"));
        settings.setLastFetchTime(preferences.getLong("config_up_to_date_app_version", 1));
        settings.setTestMode(preferences.getBoolean("config_is_update_crucial", false));
        settings.setInterstitialAdUnit(preferences.getString("config_contact_email", "contact@app.example"));
        settings.setBannerRefreshInterval(preferences.getLong("config_latest_words_db_version", 1));
        settings.setBannerEnabled(preferences.getBoolean("config_is_next_previous_buttons_activated_in_study", false));
        settings.setInterstitialEnabled(preferences.getBoolean("config_is_unit_lock_activated", false));
        // The JSON-data strings default to null, so callers get null until config has been stored.
        settings.setRewardAdUnit(preferences.getString("config_premium_screen_data", null));
        settings.setRewardTimeout(preferences.getLong("config_study_reminder_interval_hours", 24));
        settings.setNativeAdUnit(preferences.getString("config_rating_dialog_json_data", null));
        settings.setTimeoutMillis(preferences.getLong("config_premium_card_interval", 1));
        settings.setRetryDelay(preferences.getLong("config_premium_card_20_interval", 3));
        settings.setMaxRetries(preferences.getLong("config_premium_card_50_interval", 6));
        settings.setAppOpenAdUnit(preferences.getString("config_prefered_premium_dictionary", "bing"));
        settings.setSplashAdUnit(preferences.getString("config_prefered_free_dictionary", "bing"));
        settings.setSplashEnabled(preferences.getBoolean("config_is_dictionary_free", false));
        // Default 15 for the daily limit. The remaining free dictionary count is refilled to this
        // value.
        settings.setSplashTimeout(preferences.getLong("config_free_dictionary_daily_limit", 15));
        settings.setAdFree(preferences.getBoolean("config_is_sentence_translation_on", false));
        settings.setConsentGiven(preferences.getBoolean("config_is_other_app_active", false));
        settings.setAdsJson(preferences.getString("config_ads_json_data", null));
        settings.setDebugLogging(preferences.getBoolean("config_is_get_image_from_web_active", false));
        settings.setOfflineMode(preferences.getBoolean("config_is_cloud_tts_active", true));

        // The id list is stored as one comma-joined string. The default gives three ids when
        // nothing has been saved.
        String testDeviceIdsList = preferences.getString("config_premium_sku_list", "vocab_builder_premium1,premium_discount_20,premium_discount_50");
        // TextUtils.split gives an array, and copying it into an ArrayList makes the list
        // growable, unlike the fixed-size Arrays.asList view. Example: "a,b,c" becomes [a, b, c],
        // so an id that itself contains a comma comes back as two entries.
        List<String> myList = new ArrayList<String>(Arrays.asList(TextUtils.split(testDeviceIdsList, ",")));
        settings.setTestDeviceIds(myList);
        return settings;
    }

    @Override
    public void clearCache() {
        // Removes every key, including the user, config, counters and flags. Afterwards every
        // getter returns its default; getUser, for example, reports uid "NOT_REGISTERED" and
        // NOT_LOGGED_IN.
        preferences.edit().clear().apply();
    }

    @Override
    public int getUserId() {
        return preferences.getInt("temp_point", 0);
    }

    @Override
    public void setUser(User user) {
        // One editor carries all user fields, so they are written together. commit() blocks until
        // the write finishes, and its boolean result is ignored. "firebase_token" is not written
        // here.
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("uid", user.getUserId());
        preferencesEditor.putString("email", user.getEmail());
        preferencesEditor.putString("name", user.getName());
        preferencesEditor.putString("social_account_id", user.getSocialId());
        preferencesEditor.putString("login_type", user.getLoginType().getName());
        preferencesEditor.putInt("total_user_point", user.getScore());
        preferencesEditor.putString("api_key", user.getApiKey());
        preferencesEditor.commit();
    }

    @Override
    public void setFlag(String key, boolean value) {
        // Keeps the previous value under a "_version1" key before overwriting it
        if (preferences.contains(key) && StorageKeys.dataLoaded){
            // The backup runs only when the key already exists and StorageKeys.dataLoaded is true,
            // so first writes and writes made before data load keep no backup. Only one earlier
            // value is kept: if x is first absent, then set true, false and true, x_version1 ends
            // as false.
            preferences.edit().putBoolean(key+"_version1", isKeyEnabled(key)).apply();
        }
        // Must follow the backup step, because isKeyEnabled has to read the value before it is
        // replaced. The key must hold a boolean, or getBoolean throws ClassCastException.
        preferences.edit().putBoolean(key, value).apply();
    }

    @Override
    public AlarmTime getProfile() {
        // The time of the last resetPreferences call, or the 0 millisecond value if it has never
        // run.
        return new AlarmTime(preferences.getLong("rating_dialog_shown_latest_date", 0));
    }

    @Override
    public void setIntValue(String key, int value) {
        if (preferences.contains(key) && StorageKeys.dataLoaded){
            // Same one-level backup as setFlag, reading the old int with default 0.
            preferences.edit().putInt(key+"_version1", getCachedCount(key)).apply();
        }
        preferences.edit().putInt(key, value).apply();
    }

    @Override
    public boolean isNotificationEnabled() {
        return preferences.getBoolean("is_backup_data_control_completed" ,false);
    }

    @Override
    public boolean containsKey(String key) {
        // Builds the per-alarm flag key and reads it; for example, key "daily" reads
        // "is_daily_notification_alarm_set". setBooleanValue writes that same composed key.
        return isKeyEnabled("is_" +key+ "_notification_alarm_set");
    }

    @Override
    public void setSoundEnabled(boolean value) {
        preferences.edit().putBoolean("is_local_notifications_alarms_set_completed" ,value).apply();
    }

    @Override
    public void clearUserData() {
        // Stamps "update_dialog_shown_latest_date" with the current time; getStudyProgress reads
        // it back.
        preferences.edit().putLong("update_dialog_shown_latest_date", AlarmTime.now().getMillis()).apply();
    }

    @Override
    public boolean isLoggedIn() {
        // "is_point_synced" is shared: isScoreSynced reads it, and setNotificationsEnabled,
        // setScoreSynced and setRefreshNeeded all write it.
        return preferences.getBoolean("is_point_synced" ,false);
    }

    @Override
    public boolean isTutorialShown() {
        return preferences.getBoolean("is_token_sent_v2" ,false);
    }

    @Override
    public AlarmTime getRemoteConfig() {
        // Reads "first_open_date", which clearNotifications and initFirstStudyTime stamp. It is 0
        // until one of them runs.
        return new AlarmTime(preferences.getLong("first_open_date", 0));
    }

    @Override
    public int getLastPageIndex() {
        return preferences.getInt("premium_discount_showed_count", 0);
    }

    @Override
    public void setSettings(AdSettings settings) {
        // Each value is applied in its own edit, in this order, so another thread reading between
        // them can see some keys updated before others.
        preferences.edit().putString("config_premium_price", settings.getAppKey()).apply();
        preferences.edit().putBoolean("config_promo_enabled", settings.isAdsEnabled()).apply();
        preferences.edit().putString("config_promo_message", settings.getBannerAdUnit()).apply();
        preferences.edit().putLong("config_up_to_date_app_version", settings.getLastFetchTime()).apply();
        preferences.edit().putBoolean("config_is_update_crucial", settings.isTestMode()).apply();
        preferences.edit().putString("config_contact_email", settings.getInterstitialAdUnit()).apply();
        preferences.edit().putLong("config_latest_words_db_version", settings.getBannerRefreshInterval()).apply();
        preferences.edit().putBoolean("config_is_next_previous_buttons_activated_in_study", settings.isBannerEnabled()).apply();
        preferences.edit().putBoolean("config_is_unit_lock_activated", settings.isInterstitialEnabled()).apply();
        preferences.edit().putString("config_premium_screen_data", settings.getRewardAdUnit()).apply();
        preferences.edit().putLong("config_study_reminder_interval_hours", settings.getRewardTimeout()).apply();
        preferences.edit().putString("config_rating_dialog_json_data", settings.getNativeAdUnit()).apply();
        preferences.edit().putLong("config_premium_card_interval", settings.getTimeoutMillis()).apply();
        preferences.edit().putLong("config_premium_card_20_interval", settings.getRetryDelay()).apply();
        preferences.edit().putLong("config_premium_card_50_interval", settings.getMaxRetries()).apply();
        preferences.edit().putString("config_prefered_premium_dictionary", settings.getAppOpenAdUnit()).apply();
        preferences.edit().putString("config_prefered_free_dictionary", settings.getSplashAdUnit()).apply();
        preferences.edit().putBoolean("config_is_dictionary_free", settings.isSplashEnabled()).apply();
        preferences.edit().putLong("config_free_dictionary_daily_limit", settings.getSplashTimeout()).apply();
        preferences.edit().putBoolean("config_is_sentence_translation_on", settings.isAdFree()).apply();
        preferences.edit().putBoolean("config_is_other_app_active", settings.isConsentGiven()).apply();
        preferences.edit().putString("config_ads_json_data", settings.getAdsJson()).apply();
        preferences.edit().putBoolean("config_is_get_image_from_web_active", settings.isDebugLogging()).apply();
        preferences.edit().putBoolean("config_is_cloud_tts_active", settings.isOfflineMode()).apply();
        // Joins the list with commas, for example [a, b] becomes "a,b", which is the form
        // getSettings splits back.
        String testDeviceIdsList = TextUtils.join(",",settings.getTestDeviceIds());
        preferences.edit().putString("config_premium_sku_list", testDeviceIdsList).apply();
    }

    @Override
    public boolean isNotificationPermissionChecked() {
        return preferences.getBoolean("is_notification_permission_check_completed" ,false);
    }

    @Override
    public boolean isReminderSet() {
        return preferences.getBoolean("is_facebook_image_downloaded" ,false);
    }

    @Override
    public boolean isVibrationEnabled() {
        // A lapsed window refills the remaining count to the configured limit and allows the
        // lookup. It does not move the window start; only resetReminder does that, so until
        // resetReminder runs, the window still reads as expired and each call here refills the
        // count again.
        if (isDailyLimitExpired()){
            resetFreeDictionaryRemainingDailyLimit();
            return true;
        }
        // Inside a live window, a lookup is allowed while the count is above zero. Example: with a
        // limit of 15 and 15 lookups taken, the count is 0 and the result is false until the
        // window lapses.
        return getFreeDictionaryRemainingDailyLimit() > 0;
    }

    @Override
    public void setVibrationOn(boolean value) {
        // Writes the same key that isNotificationPermissionChecked reads; setIntroCompleted
        // delegates here.
        preferences.edit().putBoolean("is_notification_permission_check_completed" ,value).apply();
    }

    @Override
    public void putString(String key, String value) {
        if (preferences.contains(key) && StorageKeys.dataLoaded){
            // The old string is read with default "" before being overwritten, under the same
            // key-exists and dataLoaded condition as setFlag.
            preferences.edit().putString(key+"_version1", getStringWithDefault(key,"")).apply();
        }
        preferences.edit().putString(key, value).apply();
    }

    @Override
    public void resetReminder() {
        // Restarts the window at the current time only when it has lapsed, so calls inside a live
        // window leave the start unchanged. Example: a start at 10:00 stays 10:00 after a call at
        // 18:00, but becomes 11:00 the next day after a call at that time.
        if (isDailyLimitExpired()){
            preferences.edit().putLong("key_date_free_dictionary_daily_limit_first_time", AlarmTime.now().getMillis()).apply();
        }
    }

    @Override
    public void saveStudySession(StudySession session) {
        // Only three fields are stored; the session mode is not stored, and getStudySession always
        // fills it in as NORMAL.
        preferences.edit().putLong("study_session_paket_id", session.getStartTime()).apply();
        preferences.edit().putInt("study_session_unit_id", session.getWordCount2()).apply();
        preferences.edit().putInt("study_session_type", session.getCorrectCount()).apply();
    }

    @Override
    public String getSessionToken() {
        // Reads "dark_mode_status", default "system". getThemeMode, getAppTheme and getDeviceToken
        // return the same value, and setDeviceToken, setThemeMode and setAppTheme write it.
        return preferences.getString("dark_mode_status" ,"system");
    }

    @Override
    public void setLastSyncTime(long date) {
        preferences.edit().putLong("premium_discount_latest_shown_date", date).apply();
    }

    @Override
    public void setNightModeEnabled(boolean value) {
        preferences.edit().putBoolean("is_backup_data_control_completed" ,value).apply();
    }

    @Override
    public void setNotificationsEnabled(boolean value) {
        preferences.edit().putBoolean("is_point_synced" ,value).apply();
    }

    @Override
    public void clearNotifications() {
        // Overwrites the stored first-open time on every call, so the day count in
        // getStudyListener restarts from the latest call.
        preferences.edit().putLong("first_open_date", AlarmTime.now().getMillis()).apply();
    }

    @Override
    public void logout() {
        // Writes false to "is_data_sync_completed"; no getter in this class reads that key.
        preferences.edit().putBoolean("is_data_sync_completed" ,false).apply();
    }

    @Override
    public void setAutoPlay(boolean value) {
        // Writes "is_user_logged_in", which isPremium and isDictionaryOn read; updateLaunchState
        // calls this with false.
        preferences.edit().putBoolean("is_user_logged_in" ,value).apply();
    }

    @Override
    public StudyReminderStatus getAuthInfo() {
        // Maps the stored string back through AppUtils.enumFromName. The default "not_shown" is
        // the same string as NOT_SHOWN's name.
        return AppUtils.enumFromName(StudyReminderStatus.class, preferences.getString("study_reminder_status", "not_shown"));
    }

    @Override
    public void setFontSize(int index) {
        // Sets the counter directly, where resetStudyStreak adds one to it; setDiscountPercent
        // delegates here.
        preferences.edit().putInt("premium_discount_showed_count", index).apply();
    }

    public AlarmTime getDailyLimitFirstTimeDate() {
        // Start of the current free dictionary window. It is 0 until resetReminder stamps it, and
        // isDailyLimitExpired treats that as lapsed.
        return new AlarmTime(preferences.getLong("key_date_free_dictionary_daily_limit_first_time", 0));
    }

    @Override
    public void setFirstLaunch(boolean isFirstLaunch) {
        // Writes "is_discount_active", which isAdsRemoved and isDiscountActive read.
        preferences.edit().putBoolean("is_discount_active" ,isFirstLaunch).apply();
    }

    @Override
    public StudySession getStudySession() {
        StudySession session = new StudySession();
        session.setStartTime(preferences.getLong("study_session_paket_id", 0));
        session.setWordCount(preferences.getInt("study_session_unit_id", 0));
        session.setCorrectCount(preferences.getInt("study_session_type", 0));
        // The mode is never stored, so a restored session always comes back as NORMAL.
        session.setMode(StudySession.SessionType.NORMAL);

        return session;
    }

    public int getFreeDictionaryRemainingDailyLimit() {
        // While the count has never been written, the configured daily limit serves as the
        // default, narrowed from long to int. Example: with a limit of 15 and no lookups recorded
        // yet, this returns 15.
        return preferences.getInt("key_int_free_dictionary_remaining_daily_limit", (int) getSettings().getSplashTimeout());
    }

    @Override
    public void setJsonConfig(JsonConfig config) {
        // The three purchase fields are applied one by one; getJsonConfig reads them back with its
        // own defaults.
        preferences.edit().putString("key_purchase_json", config.getJson()).apply();
        preferences.edit().putString("key_purchase_signature", config.getSignature()).apply();
        preferences.edit().putInt("key_purchase_app_version_code", config.getAppVersionCode()).apply();
    }

    @Override
    public void setRemindersEnabled(Boolean enabled) {
        preferences.edit().putBoolean("is_user_have_seen_premium_activity" ,enabled).apply();
    }

    @Override
    public void addListener(RatingStatus status) {
        preferences.edit().putString("rating_status", status.getValue()).apply();
    }

    @Override
    public AlarmTime getStudyProgress() {
        return new AlarmTime(preferences.getLong("update_dialog_shown_latest_date", 0));
    }

    public void resetFreeDictionaryRemainingDailyLimit() {
        // Refills the remaining count to the configured limit, narrowed to int; isVibrationEnabled
        // calls it when the window has lapsed.
        preferences.edit().putInt("key_int_free_dictionary_remaining_daily_limit", (int) getSettings().getSplashTimeout()).apply();
    }

    @Override
    public boolean isOnboardingDone() {
        return preferences.getBoolean("is_invitation_status_sent" ,false);
    }

    @Override
    public boolean isDailyReminderDue() {
        return preferences.getBoolean("is_special_premium_discount_active" ,false);
    }

    @Override
    public boolean isAdsRemoved() {
        return preferences.getBoolean("is_discount_active" ,false);
    }

    @Override
    public long getLastUpdatedAt() {
        return preferences.getLong("premium_discount_latest_shown_date", 0);
    }

    @Override
    public boolean isPremium() {
        return preferences.getBoolean("is_user_logged_in" ,false);
    }

    @Override
    public void putLong(String key, long value) {
        if (preferences.contains(key) && StorageKeys.dataLoaded){
            preferences.edit().putLong(key+"_version1", getLongByKey(key)).apply();
        }
        preferences.edit().putLong(key, value).apply();
    }

    @Override
    public void setPremium(boolean enabled) {
        preferences.edit().putBoolean("is_sign_in_later_selected" ,enabled).apply();
    }

    @Override
    public void resetAdsState() {
        // Takes one lookup off the remaining count with no lower bound. Example: 1 becomes 0, and
        // a further call gives -1, which the "> 0" check still treats as none left.
        preferences.edit().putInt("key_int_free_dictionary_remaining_daily_limit", getFreeDictionaryRemainingDailyLimit() - 1).apply();
    }

    @Override
    public boolean isBackupEnabled() {
        return preferences.getBoolean("is_premium_upgrade_details_sent_to_server_v2" ,false);
    }

    @Override
    public User getUser() {
        User user = new User();
        // "NOT_REGISTERED" marks a profile that setUser or saveUser has never stored.
        user.setUserId(preferences.getString("uid", "NOT_REGISTERED"));
        user.setEmail(preferences.getString("email", ""));
        user.setName(preferences.getString("name", ""));
        user.setSocialId(preferences.getString("social_account_id", ""));
        // The token is not part of setUser; setUserName and setFirebaseToken write it on their
        // own.
        user.setFirebaseToken(preferences.getString("firebase_token", null));
        user.setScore(preferences.getInt("total_user_point",0));
        user.setApiKey(preferences.getString("api_key", ""));

        LoginType loginType;

        // Maps the stored login type back to the enum. The case strings match LoginType's names,
        // and any other stored string, or a missing key, gives NOT_LOGGED_IN.
        switch (preferences.getString("login_type", "not_logged_in")){
            case "google":
                loginType = LoginType.GOOGLE;
                break;
            case "email":
                loginType = LoginType.EMAIL;
                break;
            case "facebook":
                loginType = LoginType.FACEBOOK;
                break;
            default:
                loginType = LoginType.NOT_LOGGED_IN;
                break;

        }
        user.setLoginType(loginType);

        return user;
    }

    @Override
    public void clearAll() {
        // Writes true to "is_facebook_image_downloaded", which isReminderSet and
        // isProfilePhotoSaved read.
        preferences.edit().putBoolean("is_facebook_image_downloaded" ,true).apply();
    }

    @Override
    public void setAuthInfo(StudyReminderStatus status) {
        // Stores the enum through getName so that getAuthInfo can map the string back.
        preferences.edit().putString("study_reminder_status", status.getName()).apply();
    }

    @Override
    public int getDataVersion() {
        return preferences.getInt("total_launch_count", 0);
    }

    @Override
    public String getStringWithDefault(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    @Override
    public boolean isKeyEnabled(String key) {
        return preferences.getBoolean(key, false);
    }

    @Override
    public boolean isWordSyncEnabled() {
        return preferences.getBoolean("is_local_notifications_alarms_set_completed" ,false);
    }

    @Override
    public long getLongByKey(String key) {
        return preferences.getLong(key, 0);
    }

    @Override
    public String getAccessToken() {
        return preferences.getString("invitation_code_needed_to_send", null);
    }

    @Override
    public void setOfflineMode(boolean enabled) {
        preferences.edit().putBoolean("is_special_premium_discount_active" ,enabled).apply();
    }

    @Override
    public void clearAccessToken() {
        // Adds one to "total_launch_count", which getDataVersion, getLaunchCount and the
        // Engagement launch count read. Example: 0 becomes 1.
        preferences.edit().putInt("total_launch_count", getDataVersion() + 1).apply();
    }

    @Override
    public void setDeviceToken(String newToken) {
        preferences.edit().putString("dark_mode_status" ,newToken).apply();
    }

    @Override
    public void setActivityCallback(BaseActivity.WarningType callback) {
        // Stores the WarningType's int value; getStreakDays, getReferrer and getTrigger read it
        // back.
        preferences.edit().putInt("where_premium_user_comes", callback.getValue()).apply();
    }

    @Override
    public void setLoggingEnabled(boolean enabled) {
        preferences.edit().putBoolean("is_user_premium" ,enabled).apply();
    }

    @Override
    public void clearDeviceToken() {
        preferences.edit().putBoolean("is_token_sent_v2" ,true).apply();
    }

    @Override
    public void setDailyGoal(int index) {
        preferences.edit().putInt("current_words_db_version" ,index).apply();
    }

    @Override
    public void setBooleanValue(String key, boolean value) {
        // Composes the same per-alarm key as containsKey and goes through setFlag, so the
        // "_version1" backup rule applies here too.
        setFlag("is_" +key+ "_notification_alarm_set", value);
    }

    @Override
    public AppSettings getAppConfig() {
        // Builds AppSettings from the "SETTING_" keys, each with its own default, so a fresh
        // install gets notifications, random learning, sound effects and auto pronunciation turned
        // on.
        AppSettings settings = new AppSettings();

        settings.setNotificationsOn(preferences.getBoolean("SETTING_is_notifications_on", true));
        settings.setMasteredWordsHidden(preferences.getBoolean("SETTING_is_mastered_words_hidden", false));
        settings.setLearnRandomly(preferences.getBoolean("SETTING_is_learn_randomly_activated", true));
        settings.setSoundEffectsOn(preferences.getBoolean("SETTING_is_playing_sound_effects_on", true));
        settings.setPronounceAutomatically(preferences.getBoolean("SETTING_is_pronounce_automatically_on", true));
        settings.setHardWordNotifications(preferences.getBoolean("SETTING_is_hard_word_notifications_on", true));
        settings.setHardWordNotificationCount(preferences.getInt("SETTING_hard_word_notification_count", 5));
        settings.setStudyReminderNotifications(preferences.getBoolean("SETTING_is_study_reminder_notifications_on", true));
        // The reminder time is kept as a string, default "14:00"; this code does not parse it.
        settings.setStudyReminder(preferences.getString("SETTING_study_reminder", "14:00"));
        settings.setLargeFontSize(preferences.getBoolean("SETTING_is_large_font_size_active", false));
        settings.setLocalTts(preferences.getBoolean("SETTING_is_local_tts_active", false));
        settings.setShowEngDefInDictionary(preferences.getBoolean("SETTING_is_show_eng_def_in_dictionary", true));
        settings.setAddWrongsToFavorites(preferences.getBoolean("SETTING_is_add_wrongs_to_favorites_on", false));
        settings.setTtsGender(preferences.getString("SETTING_tts_gender", "male"));
        settings.setTtsAccent(preferences.getString("SETTING_tts_accent", "US"));

        return settings;
    }

    @Override
    public void setNotificationTime(long latestNotificationTime) {
        // Writes "premium_discount_end_date", which getLastOpenedTime and getDiscountEndTime read.
        preferences.edit().putLong("premium_discount_end_date", latestNotificationTime).apply();
    }

    @Override
    public boolean isAnimationEnabled() {
        return preferences.getBoolean("is_tour_completed" ,false);
    }

    @Override
    public void resetAnimation() {
        preferences.edit().putBoolean("is_invitation_status_sent" ,true).apply();
    }

    @Override
    public Engagement getStudyListener() {
        Engagement stats = new Engagement();
        stats.setTotalSessions(preferences.getInt("count_of_study_sessions", 0));
        stats.setCompletedSessions(preferences.getInt("count_of_completed_study_sessions", 0));
        stats.setBrokenSessions(preferences.getInt("count_of_broken_study_sessions", 0));
        stats.setLatestStudyDate(new AlarmTime(preferences.getLong("latest_study_date", 0)));
        // Counts the days from the stored first-open time to now. If "first_open_date" was never
        // written, the start is the 0 millisecond value.
        stats.setDaysSinceFirstOpen(DateUtils.daysBetween(getRemoteConfig(), AlarmTime.now()));
        stats.setWordsLearned(preferences.getInt("how_many_words_learned", 0));
        stats.setPurchaseAttempted(preferences.getBoolean("is_user_tried_to_purchase", false));
        // The launch count comes from "total_launch_count", which clearAccessToken increments.
        stats.setLaunchCount(getDataVersion());

        return stats;
    }

    @Override
    public long getLastOpenedTime() {
        return preferences.getLong("premium_discount_end_date", 0);
    }

    @Override
    public void saveUser(User user) {
        // Writes the same keys in one editor with a blocking commit, just like setUser.
        SharedPreferences.Editor preferencesEditor = preferences.edit();
        preferencesEditor.putString("uid", user.getUserId());
        preferencesEditor.putString("email", user.getEmail());
        preferencesEditor.putString("name", user.getName());
        preferencesEditor.putString("social_account_id", user.getSocialId());
        preferencesEditor.putString("login_type", user.getLoginType().getName());
        preferencesEditor.putInt("total_user_point", user.getScore());
        preferencesEditor.putString("api_key", user.getApiKey());
        preferencesEditor.commit();
    }

    @Override
    public void setAppConfig(AppSettings settings) {
        // Each setting is applied in its own edit, in this order. getAppConfig reads the same
        // fifteen keys.
        preferences.edit().putBoolean("SETTING_is_notifications_on", settings.isNotificationsOn()).apply();
        preferences.edit().putBoolean("SETTING_is_mastered_words_hidden", settings.isMasteredWordsHidden()).apply();
        preferences.edit().putBoolean("SETTING_is_learn_randomly_activated", settings.isLearnRandomly()).apply();
        preferences.edit().putBoolean("SETTING_is_playing_sound_effects_on", settings.isSoundEffectsOn()).apply();
        preferences.edit().putBoolean("SETTING_is_pronounce_automatically_on", settings.isPronounceAutomatically()).apply();
        preferences.edit().putBoolean("SETTING_is_hard_word_notifications_on", settings.isHardWordNotifications()).apply();
        preferences.edit().putInt("SETTING_hard_word_notification_count", settings.getHardWordNotificationCount()).apply();
        preferences.edit().putBoolean("SETTING_is_study_reminder_notifications_on", settings.isStudyReminderNotifications()).apply();
        preferences.edit().putString("SETTING_study_reminder", settings.getStudyReminder()).apply();
        preferences.edit().putBoolean("SETTING_is_large_font_size_active", settings.isLargeFontSize()).apply();
        preferences.edit().putBoolean("SETTING_is_local_tts_active", settings.isLocalTts()).apply();
        preferences.edit().putBoolean("SETTING_is_add_wrongs_to_favorites_on", settings.isAddWrongsToFavorites()).apply();
        preferences.edit().putBoolean("SETTING_is_show_eng_def_in_dictionary", settings.isShowEngDefInDictionary()).apply();
        preferences.edit().putString("SETTING_tts_gender", settings.getTtsGender()).apply();
        preferences.edit().putString("SETTING_tts_accent", settings.getTtsAccent()).apply();
    }

    @Override
    public void setSessionSize(int value) {
        // Writes only the score key, which setUser and saveUser also write from getScore and which
        // getUser reads.
        preferences.edit().putInt("total_user_point" ,value).apply();
    }

    @Override
    public JsonConfig getJsonConfig() throws JSONException {
        // Rebuilds the purchase record from the three stored fields. The constructor is declared
        // to throw JSONException, which passes on to the caller, as it does through getPurchase.
        return new JsonConfig(preferences.getString("key_purchase_json", ""), preferences.getString("key_purchase_signature", ""), preferences.getInt("key_purchase_app_version_code", 1));
    }

    @Override
    public void setHapticEnabled(boolean value) {
        preferences.edit().putBoolean("is_tour_completed" ,value).apply();
    }

    @Override
    public void setUserName(String name) {
        // Writes "firebase_token", which getUser copies into the User; setFirebaseToken delegates
        // here.
        preferences.edit().putString("firebase_token", name).apply();
    }

    @Override
    public void resetPreferences() {
        // Stamps "rating_dialog_shown_latest_date", which getProfile reads.
        preferences.edit().putLong("rating_dialog_shown_latest_date", AlarmTime.now().getMillis()).apply();
    }

    @Override
    public RatingStatus getNotifier() {
        // Maps the string stored by addListener back to a RatingStatus; the default matches
        // NOT_SHOWN's value.
        return AppUtils.enumFromName(RatingStatus.class, preferences.getString("rating_status", "not_shown"));
    }

    // The names callers use, each delegating to the method above that reads or writes its key.

    @Override
    public boolean isDictionaryAvailable() {
        // Can write as well as read: a lapsed window refills the remaining count before the check.
        return isVibrationEnabled();
    }

    @Override
    public boolean hasFreeDictionaryLookup() {
        return isVibrationEnabled();
    }

    @Override
    public boolean hasFreeLookupLeft() {
        return isVibrationEnabled();
    }

    @Override
    public void consumeDictionaryCredit() {
        // Uses up one free lookup from the remaining count.
        resetAdsState();
    }

    @Override
    public void useFreeDictionaryLookup() {
        resetAdsState();
    }

    @Override
    public void useFreeLookup() {
        resetAdsState();
    }

    @Override
    public void recordDictionaryUse() {
        // Starts a new window only when the old one has lapsed.
        resetReminder();
    }

    @Override
    public void incrementDictionaryLookupCount() {
        resetReminder();
    }

    @Override
    public void increaseLookupCount() {
        resetReminder();
    }

    @Override
    public void saveLoadingState(boolean purchased) {
        // HomeActivity passes the billing result here, as PurchasePresenter.setRenewing does.
        setLoggingEnabled(purchased);
    }

    @Override
    public void savePurchase(JsonConfig config) {
        setJsonConfig(config);
    }

    @Override
    public JsonConfig getPurchase() throws JSONException {
        return getJsonConfig();
    }

    @Override
    public void setPremiumSource(BaseActivity.WarningType source) {
        setActivityCallback(source);
    }

    @Override
    public int getReferrer() {
        // Reads the same key as getStreakDays and getTrigger.
        return getStreakDays();
    }

    @Override
    public int getTrigger() {
        return getStreakDays();
    }

    @Override
    public void setPremiumScreenSeen(boolean seen) {
        setRemindersEnabled(seen);
    }

    @Override
    public boolean isDiscountActive() {
        return isAdsRemoved();
    }

    @Override
    public void setDiscountActive(boolean active) {
        setFirstLaunch(active);
    }

    @Override
    public void setSpecialDiscountActive(boolean active) {
        setOfflineMode(active);
    }

    @Override
    public void setDiscountPercent(int pageIndex) {
        setFontSize(pageIndex);
    }

    @Override
    public long getDiscountEndTime() {
        return getLastOpenedTime();
    }

    @Override
    public boolean isLaunchReported() {
        return isBackupEnabled();
    }

    @Override
    public void setLaunchReported() {
        clearSession();
    }

    @Override
    public boolean isDictionaryOn() {
        return isPremium();
    }

    @Override
    public boolean isLoginSkipped() {
        // Reads "is_sign_in_later_selected", the same key isSignInLaterHidden reads.
        return isFirstLaunch();
    }

    /**
     * "Sign in later" was chosen: writes "is_sign_in_later_selected", which isLoginSkipped reads.
     */
    @Override
    public void setLoginSkipped(boolean skipped) {
        setPremium(skipped);
    }

    @Override
    public boolean isSignInLaterHidden() {
        return isFirstLaunch();
    }

    @Override
    public void updateLaunchState() {
        // Logout: clears the logged-in flag LoginPresenter sets with setAutoPlay(true).
        setAutoPlay(false);
    }

    @Override
    public int getTempScore() {
        return getUserId();
    }

    @Override
    public void setTempScore(int score) {
        setSelectedLevel(score);
    }

    @Override
    public boolean isScoreSynced() {
        return isLoggedIn();
    }

    @Override
    public void setScoreSynced(boolean synced) {
        // Shares its key with setRefreshNeeded and setNotificationsEnabled, so each of them
        // overwrites the others.
        setNotificationsEnabled(synced);
    }

    @Override
    public void setRefreshNeeded(boolean refreshNeeded) {
        setNotificationsEnabled(refreshNeeded);
    }

    @Override
    public boolean isBackupChecked() {
        // Reads "is_backup_data_control_completed", the same key as hasPendingResults and
        // isNightModeEnabled.
        return isNotificationEnabled();
    }

    @Override
    public boolean hasPendingResults() {
        return isNotificationEnabled();
    }

    @Override
    public void setBackupRestored(boolean restored) {
        setNightModeEnabled(restored);
    }

    @Override
    public boolean isDatabaseInitialized() {
        // Reads "is_local_notifications_alarms_set_completed", which setDatabaseInitialized writes
        // through setSoundEnabled.
        return isWordSyncEnabled();
    }

    @Override
    public void setDatabaseInitialized(boolean initialized) {
        setSoundEnabled(initialized);
    }

    @Override
    public int getCachedWordsVersion() {
        return getLessonProgress();
    }

    @Override
    public void setCachedWordsVersion(int version) {
        setDailyGoal(version);
    }

    @Override
    public boolean isFirebaseTokenSent() {
        return isTutorialShown();
    }

    @Override
    public void setFirebaseTokenSent() {
        clearDeviceToken();
    }

    @Override
    public void setFirebaseToken(String token) {
        setUserName(token);
    }

    @Override
    public boolean isProfilePhotoSaved() {
        return isReminderSet();
    }

    @Override
    public void setProfilePhotoSaved() {
        clearAll();
    }

    @Override
    public String getPendingReferrer() {
        return getAccessToken();
    }

    @Override
    public boolean isReferralApplied() {
        return isOnboardingDone();
    }

    @Override
    public void setInvitationSaved() {
        resetAnimation();
    }

    @Override
    public void setIntroCompleted(boolean completed) {
        setVibrationOn(completed);
    }

    @Override
    public void setTourShown(boolean shown) {
        setHapticEnabled(shown);
    }

    @Override
    public Engagement getWordStats() {
        return getStudyListener();
    }

    @Override
    public Engagement getStudyTimes() {
        Engagement stats = getStudyListener();
        // Copies the raw first-open milliseconds into the stats built by getStudyListener, without
        // conversion.
        stats.setFirstStudyTime(preferences.getLong("first_open_date", 0));
        return stats;
    }

    @Override
    public void initFirstStudyTime() {
        // Restamps the first-open time with now on every call.
        clearNotifications();
    }

    @Override
    public int getLaunchCount() {
        return getDataVersion();
    }

    @Override
    public void updateLastOpenTime() {
        clearAccessToken();
    }

    @Override
    public String getThemeMode() {
        return getSessionToken();
    }

    @Override
    public void setThemeMode(String mode) {
        setDeviceToken(mode);
    }

    @Override
    public String getAppTheme() {
        return getSessionToken();
    }

    @Override
    public void setAppTheme(String mode) {
        setDeviceToken(mode);
    }

    @Override
    public void putBoolean(String key, boolean value) {
        // The generic puts go through setFlag, putLong and setIntValue, so each keeps a
        // "_version1" backup once data is loaded.
        setFlag(key, value);
    }

    @Override
    public void putLong2(String key, long value) {
        putLong(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        setIntValue(key, value);
    }

    @Override
    public String getString(String key, String defaultValue) {
        return getStringWithDefault(key, defaultValue);
    }

    @Override
    public void saveLastSession(StudySession session) {
        saveStudySession(session);
    }

    @Override
    public void setStudySession(StudySession session) {
        saveStudySession(session);
    }

    @Override
    public void setNotifier(RatingStatus status) {
        addListener(status);
    }

    @Override
    public int getDailyGoal() {
        return getLessonProgress();
    }

    @Override
    public int getSelectedLevel() {
        return getUserId();
    }

    @Override
    public String getDeviceToken() {
        return getSessionToken();
    }

    @Override
    public boolean isHapticEnabled() {
        return isAnimationEnabled();
    }

    @Override
    public boolean isNightModeEnabled() {
        return isNotificationEnabled();
    }

    public enum LoginType {
        @SerializedName("not_logged_in") NOT_LOGGED_IN("not_logged_in"),
        @SerializedName("email") EMAIL("email"),
        @SerializedName("google") GOOGLE("google"),
        @SerializedName("facebook") FACEBOOK("facebook");

        private final String name;

        LoginType(String name) {
            this.name = name;
        }

        public String getName(){
            return name;
        }
    }

    public enum StudyReminderStatus {
        /**
         * getName gives the string stored under "study_reminder_status".
         */
        NOT_SHOWN("not_shown"),
        SHOWN_ONCE("shown_once"),
        SHOWN_TWO_TIMES("shown_two_times"),
        COMPLETED("completed");

        private final String name;

        StudyReminderStatus(String name) {
            this.name = name;
        }

        public String getName(){
            return name;
        }
    }

    public enum RatingStatus {
        /**
         * getValue gives the string stored under "rating_status".
         */
        NOT_SHOWN("not_shown"),
        SHOWN_ONCE("shown_once"),
        SHOWN_TWO_TIMES("shown_two_times"),
        COMPLETED("completed");

        private String value;

        RatingStatus(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

}
