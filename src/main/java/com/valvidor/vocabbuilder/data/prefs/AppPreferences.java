/*
 * Declares the contract for the app's stored preferences: typed getters and setters for ad and app
 * settings, user and login data, reminders, premium and discount state, study sessions, stats and
 * theme, plus key-based put and get methods for arbitrary entries. Callers hold this interface
 * while AppPreferencesHelper supplies the storage. The messaging service and the boot receiver
 * each build that helper with the file name "vocab_builder_pref" and then read getAppConfig.
 */
package com.valvidor.vocabbuilder.data.prefs;

import ads.AdSettings;

import app.alarm.AlarmTime;

import com.valvidor.vocabbuilder.data.model.StudySession;
import com.valvidor.vocabbuilder.data.persistence.room.user.User;
import com.valvidor.vocabbuilder.ui.base.activity.BaseActivity;

import helpers.Engagement;
import userdata.JsonConfig;

import org.json.JSONException;

import settings.AppSettings;

public interface AppPreferences {
    /**
     * Ad settings are written and read as one AdSettings object, not field by field.
     */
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
     * RatingStatus and StudyReminderStatus are nested in AppPreferencesHelper, so this interface cannot compile
     * apart from that class.
     */
    void setNotifier(AppPreferencesHelper.RatingStatus notifier);
    AppPreferencesHelper.RatingStatus getNotifier();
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
    /**
     * Unlike the other boolean setters this takes a boxed Boolean, so a null argument compiles;
     * how null is stored is up to the implementation.
     */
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
    boolean isWordSyncEnabled();
    /**
     * putLong and getLongByKey pair on the caller's key; the signature fixes no default, so the
     * value for an absent key is whatever the implementation returns.
     */
    void putLong(String key, long value);
    long getLongByKey(String key);
    void setLastSyncTime(long lastSyncTime);
    void putInt(String key, int value);
    void setDeviceToken(String deviceToken);
    String getDeviceToken();
    /**
     * The caller passes its own fallback; getStringWithDefault further down has the identical
     * signature.
     */
    String getString(String key, String defaultValue);

    // Auth
    void logout();
    String getAccessToken();
    void clearAccessToken();
    AppPreferencesHelper.StudyReminderStatus getAuthInfo();
    void setAuthInfo(AppPreferencesHelper.StudyReminderStatus authInfo);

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
     * Both shown callers depend on this. The messaging service shows a notification only when
     * isNotificationEnabled is true on the returned settings, and the boot receiver passes
     * getHardWordsSetting to the alarm scheduler after a restart.
     */
    AppSettings getAppConfig();
    void setAppConfig(AppSettings settings);
    void setStudyListener(Engagement listener);
    Engagement getStudyListener();
    void setJsonConfig(JsonConfig config);
    /**
     * getJsonConfig and getPurchase are the only methods here that declare the checked
     * JSONException, so each caller must catch or rethrow it.
     */
    JsonConfig getJsonConfig() throws JSONException;
    void setSessionSize(int size);
    int getCachedCount(String key);
    /**
     * Like setPremiumSource, this takes a type nested in BaseActivity, so the interface also
     * depends on the UI layer.
     */
    void setActivityCallback(BaseActivity.WarningType callback);

    AlarmTime getRemoteConfig();

    void setBooleanValue(String key, boolean value);
    boolean containsKey(String key);
    void setLoggingEnabled(boolean b);
    void putString(String key, String value);

    void clearCache();

    // Implemented by AppPreferencesHelper under these names
    boolean isDarkMode();
    void setIntValue(String key, int value);
    int getLastPageIndex();
    boolean isNotificationPermissionChecked();
    String getSessionToken();
    boolean isBackupEnabled();
    void clearAll();
    int getDataVersion();
    String getStringWithDefault(String key, String defaultValue);
    void addListener(AppPreferencesHelper.RatingStatus status);
    void resetPreferences();

    /*
     * The names the screens and presenters call. Each reads or writes the key of the method it
     * delegates to in AppPreferencesHelper.
     */
    // Free dictionary daily limit
    boolean isDictionaryAvailable();
    /**
     * These three checks share one shape, as do the six no-argument updates that follow; which
     * stored count each one touches is set by the helper method it maps to.
     */
    boolean hasFreeDictionaryLookup();
    boolean hasFreeLookupLeft();
    void consumeDictionaryCredit();
    void useFreeDictionaryLookup();
    void useFreeLookup();
    void recordDictionaryUse();
    void incrementDictionaryLookupCount();
    void increaseLookupCount();

    // Premium, purchase and discount
    void saveLoadingState(boolean purchased);
    void savePurchase(JsonConfig config);
    JsonConfig getPurchase() throws JSONException;
    void setPremiumSource(BaseActivity.WarningType source);
    int getReferrer();
    int getTrigger();
    void setPremiumScreenSeen(boolean seen);
    boolean isDiscountActive();
    void setDiscountActive(boolean active);
    void setSpecialDiscountActive(boolean active);
    void setDiscountPercent(int pageIndex);
    long getDiscountEndTime();
    boolean isLaunchReported();
    void setLaunchReported();

    // User, login and sync
    boolean isDictionaryOn();
    boolean isLoginSkipped();
    void setLoginSkipped(boolean skipped);
    boolean isSignInLaterHidden();
    void updateLaunchState();
    int getTempScore();
    void setTempScore(int score);
    boolean isScoreSynced();
    void setScoreSynced(boolean synced);
    void setRefreshNeeded(boolean refreshNeeded);
    boolean isBackupChecked();
    boolean hasPendingResults();
    void setBackupRestored(boolean restored);
    boolean isDatabaseInitialized();
    void setDatabaseInitialized(boolean initialized);
    int getCachedWordsVersion();
    void setCachedWordsVersion(int version);
    boolean isFirebaseTokenSent();
    /**
     * Takes no flag, unlike setScoreSynced; setProfilePhotoSaved, setInvitationSaved and
     * setLaunchReported have the same one-way shape.
     */
    void setFirebaseTokenSent();
    void setFirebaseToken(String token);
    boolean isProfilePhotoSaved();
    void setProfilePhotoSaved();
    String getPendingReferrer();
    boolean isReferralApplied();
    void setInvitationSaved();
    void setIntroCompleted(boolean completed);
    void setTourShown(boolean shown);

    // Stats, launches and theme
    Engagement getWordStats();
    Engagement getStudyTimes();
    void initFirstStudyTime();
    int getLaunchCount();
    void updateLastOpenTime();
    String getThemeMode();
    void setThemeMode(String mode);
    String getAppTheme();
    void setAppTheme(String mode);

    // Generic and study session
    void putBoolean(String key, boolean value);
    /**
     * Shares putLong's signature; the only difference between them is which helper method handles
     * the write.
     */
    void putLong2(String key, long value);
    void saveLastSession(StudySession session);
    void setStudySession(StudySession session);
}
