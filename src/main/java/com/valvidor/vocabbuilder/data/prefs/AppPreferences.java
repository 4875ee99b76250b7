package com.valvidor.vocabbuilder.data.prefs;

import ads.AdSettings;

import app.alarm.AlarmTime;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import config.Engagement;
import config.JsonConfig;

import org.json.JSONException;

import resources.AppSettings;

/**
 * Contract for stored settings, user, auth and study-session state. Services in this app build an
 * AppPreferencesHelper on the "vocab_builder_pref" file and use it through this type.
 */
public interface AppPreferences {
    void setSettings(AdSettings settings);
    AdSettings getSettings();

    void setUserName(String name);
    void setFontSize(int size);
    void setSoundEnabled(boolean isEnabled);
    void setNightModeEnabled(boolean isEnabled);
    void setVibrationOn(boolean isOn);
    void setAutoPlay(boolean isAutoPlay);
    void setPremium(boolean isPremium);
    void setOfflineMode(boolean isOfflineMode);
    void setFlag(String key, boolean value);
    /**
     * Notifier and AuthInfo are nested in AppPreferencesHelper, so this interface cannot compile
     * apart from that class.
     */
    void setNotifier(AppPreferencesHelper.Notifier notifier);
    AppPreferencesHelper.Notifier getNotifier();
    void clearNotifications();

    boolean isReminderSet();
    void resetReminder();
    void setNotificationTime(long time);
    boolean isVibrationEnabled();
    boolean isNotificationEnabled();
    void setNotificationsEnabled(boolean isEnabled);
    long getLastOpenedTime();
    boolean isTutorialShown();

    boolean isPremium();

    int getSelectedLevel();
    void setSelectedLevel(int level);

    boolean isAdsRemoved();
    void resetAdsState();

    // Study
    int getLessonProgress();
    boolean isKeyEnabled(String key);
    void setRemindersEnabled(Boolean enabled);
    boolean isDailyReminderDue();

    // USER
    boolean isFirstLaunch();
    void setFirstLaunch(boolean enabled);
    boolean isLoggedIn();
    void clearUserData();
    int getUserId();
    void setUser(User user);
    void saveUser(User user);
    User getUser();
    boolean isNightModeEnabled();
    boolean isHapticEnabled();
    int getDailyGoal();
    boolean isAnimationEnabled();
    void resetAnimation();
    long getLastUpdatedAt();
    boolean isSyncPending();
    boolean isWordSyncEnabled();
    /**
     * Generic key-based access: writer and reader must use the same key literal, because nothing
     * here ties keys to types.
     */
    void putLong(String key, long value);
    long getLongByKey(String key);
    void setLastSyncTime(long lastSyncTime);
    void putInt(String key, int value);
    void setDeviceToken(String deviceToken);
    String getDeviceToken();
    /**
     * The caller supplies its own fallback, and nothing here fixes a default for a missing key.
     */
    String getString(String key, String defaultValue);

    // Auth
    void logout();
    String getAccessToken();
    void clearAccessToken();
    AppPreferencesHelper.AuthInfo getAuthInfo();
    void setAuthInfo(AppPreferencesHelper.AuthInfo authInfo);

    void setDailyGoal(int level);
    void clearDeviceToken();
    void setHapticEnabled(boolean isEnabled);

    // Study Session
    void saveStudySession(StudySession session);
    StudySession getStudySession();
    boolean isOnboardingDone();
    int getStreakDays();
    void resetStudyStreak();
    void clearSession();
    AlarmTime getProfile();
    AlarmTime getStudyProgress();

    /**
     * Read on every incoming push and at boot; its notification and hard-word settings decide what
     * is shown and what is scheduled.
     */
    AppSettings getAppConfig();
    void setAppConfig(AppSettings settings);
    void setStudyListener(Engagement listener);
    Engagement getStudyListener();
    void setJsonConfig(JsonConfig config);
    /**
     * Declared to throw JSONException, so every caller must handle a stored config that fails to
     * parse.
     */
    JsonConfig getJsonConfig() throws JSONException;
    void setSessionSize(int size);
    int getCachedCount(String key);
    void setActivityCallback(BaseActivity.ActivityCallback callback);

    AlarmTime getRemoteConfig();

    void setBooleanValue(String key, boolean value);
    boolean containsKey(String key);
    void setLoggingEnabled(boolean b);
    void putString(String key, String value);

    void clearPreferences();
    void clearCache();
    void resetSettings();
}
