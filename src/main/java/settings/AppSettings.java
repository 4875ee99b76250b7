/*
 * Plain mutable holder for the user's settings, with fifteen private fields and no validation or
 * copying. Each field has its own getter and setter plus one or more synonym accessors, so every
 * name for a setting reaches the same field, and a write under one name is seen under all the
 * others. A new instance starts with every boolean false, the count at zero and the three strings
 * null until they are set.
 */
package settings;

/**
 * The user's settings as AppPreferencesHelper stores them under the "SETTING_" keys
 * (getAppConfig / setAppConfig). Screens and services read the same setting under several names;
 * each synonym below maps to one field.
 */
public class AppSettings {

    private boolean notificationsOn;
    /**
     * The mastered and learned names share this flag, so setLearnedWordsHidden(true) makes
     * isMasteredWordsHidden return true.
     */
    private boolean masteredWordsHidden;
    /**
     * Read as isLearnRandomly, isMixedLearnEnabled and isShuffleEnabled; setLearnRandomly and
     * setMixedLearnEnabled write it, and there is no setShuffleEnabled.
     */
    private boolean learnRandomly;
    private boolean soundEffectsOn;
    private boolean pronounceAutomatically;
    /**
     * The switch for hard-word notifications is separate from the count in the next field, so
     * turning it off leaves the count unchanged.
     */
    private boolean hardWordNotifications;
    /**
     * Stored as given with no range check, so zero or a negative number is kept unchanged;
     * getHardWordReminderCount and getHardWordsSetting return this same int.
     */
    private int hardWordNotificationCount;
    private boolean studyReminderNotifications;
    /**
     * The reminder time is kept as a string whose format is neither parsed nor checked here; it
     * stays null until set.
     */
    private String studyReminder;
    /**
     * Three getters read this flag, but only setLargeFontSize and setFontSizeLarge write it.
     */
    private boolean largeFontSize;
    /**
     * One flag serves isLocalTts, isTtsEnabled and isOfflineSpeechEnabled, so setTtsEnabled(false)
     * also makes isLocalTts return false.
     */
    private boolean localTts;
    private boolean showEngDefInDictionary;
    private boolean addWrongsToFavorites;
    /**
     * The voice gender and the accent below are free strings, not checked against any set of
     * allowed values, and both are null on a new instance.
     */
    private String ttsGender;
    private String ttsAccent;

    public boolean isNotificationsOn() {
        return notificationsOn;
    }

    public void setNotificationsOn(boolean notificationsOn) {
        this.notificationsOn = notificationsOn;
    }

    /**
     * Synonym getters like this one return the field itself rather than a derived value, so they
     * always agree with isNotificationsOn.
     */
    public boolean isNotificationsEnabled() {
        return notificationsOn;
    }

    public boolean isNotificationEnabled() {
        return notificationsOn;
    }

    public void setNotificationsEnabled(boolean enabled) {
        this.notificationsOn = enabled;
    }

    public boolean isMasteredWordsHidden() {
        return masteredWordsHidden;
    }

    public void setMasteredWordsHidden(boolean masteredWordsHidden) {
        this.masteredWordsHidden = masteredWordsHidden;
    }

    public boolean isLearnedWordsHidden() {
        return masteredWordsHidden;
    }

    public void setLearnedWordsHidden(boolean hidden) {
        this.masteredWordsHidden = hidden;
    }

    public boolean isLearnRandomly() {
        return learnRandomly;
    }

    public void setLearnRandomly(boolean learnRandomly) {
        this.learnRandomly = learnRandomly;
    }

    public boolean isMixedLearnEnabled() {
        return learnRandomly;
    }

    public boolean isShuffleEnabled() {
        return learnRandomly;
    }

    public void setMixedLearnEnabled(boolean enabled) {
        this.learnRandomly = enabled;
    }

    public boolean isSoundEffectsOn() {
        return soundEffectsOn;
    }

    public void setSoundEffectsOn(boolean soundEffectsOn) {
        this.soundEffectsOn = soundEffectsOn;
    }

    public boolean isSoundEffectsEnabled() {
        return soundEffectsOn;
    }

    public boolean isSoundEnabled() {
        return soundEffectsOn;
    }

    public void setSoundEffectsEnabled(boolean enabled) {
        this.soundEffectsOn = enabled;
    }

    public boolean isPronounceAutomatically() {
        return pronounceAutomatically;
    }

    /**
     * This is the only setter for pronounceAutomatically; isAutoPlayEnabled and
     * isAutoPronounceEnabled are read-only aliases.
     */
    public void setPronounceAutomatically(boolean pronounceAutomatically) {
        this.pronounceAutomatically = pronounceAutomatically;
    }

    public boolean isAutoPlayEnabled() {
        return pronounceAutomatically;
    }

    public boolean isAutoPronounceEnabled() {
        return pronounceAutomatically;
    }

    public boolean isHardWordNotifications() {
        return hardWordNotifications;
    }

    public void setHardWordNotifications(boolean hardWordNotifications) {
        this.hardWordNotifications = hardWordNotifications;
    }

    public boolean isHardWordReminderEnabled() {
        return hardWordNotifications;
    }

    public boolean isHardWordNotificationEnabled() {
        return hardWordNotifications;
    }

    public void setHardWordNotificationsEnabled(boolean enabled) {
        this.hardWordNotifications = enabled;
    }

    public int getHardWordNotificationCount() {
        return hardWordNotificationCount;
    }

    public void setHardWordNotificationCount(int hardWordNotificationCount) {
        this.hardWordNotificationCount = hardWordNotificationCount;
    }

    public int getHardWordReminderCount() {
        return hardWordNotificationCount;
    }

    public int getHardWordsSetting() {
        return hardWordNotificationCount;
    }

    public void setHardWordReminderCount(int count) {
        this.hardWordNotificationCount = count;
    }

    public boolean isStudyReminderNotifications() {
        return studyReminderNotifications;
    }

    public void setStudyReminderNotifications(boolean studyReminderNotifications) {
        this.studyReminderNotifications = studyReminderNotifications;
    }

    public boolean isStudyReminderEnabled() {
        return studyReminderNotifications;
    }

    public void setStudyReminderEnabled(boolean enabled) {
        this.studyReminderNotifications = enabled;
    }

    public String getStudyReminder() {
        return studyReminder;
    }

    public void setStudyReminder(String studyReminder) {
        this.studyReminder = studyReminder;
    }

    public String getStudyReminderTime() {
        return studyReminder;
    }

    public void setStudyReminderTime(String time) {
        this.studyReminder = time;
    }

    public boolean isLargeFontSize() {
        return largeFontSize;
    }

    public void setLargeFontSize(boolean largeFontSize) {
        this.largeFontSize = largeFontSize;
    }

    public boolean isFontSizeLarge() {
        return largeFontSize;
    }

    public boolean isLargeTextEnabled() {
        return largeFontSize;
    }

    public void setFontSizeLarge(boolean large) {
        this.largeFontSize = large;
    }

    public boolean isLocalTts() {
        return localTts;
    }

    public void setLocalTts(boolean localTts) {
        this.localTts = localTts;
    }

    public boolean isTtsEnabled() {
        return localTts;
    }

    public boolean isOfflineSpeechEnabled() {
        return localTts;
    }

    public void setTtsEnabled(boolean enabled) {
        this.localTts = enabled;
    }

    public boolean isShowEngDefInDictionary() {
        return showEngDefInDictionary;
    }

    /**
     * This is the only setter for this flag; isEnglishDefinitionEnabled only reads it.
     */
    public void setShowEngDefInDictionary(boolean showEngDefInDictionary) {
        this.showEngDefInDictionary = showEngDefInDictionary;
    }

    public boolean isEnglishDefinitionEnabled() {
        return showEngDefInDictionary;
    }

    public boolean isAddWrongsToFavorites() {
        return addWrongsToFavorites;
    }

    public void setAddWrongsToFavorites(boolean addWrongsToFavorites) {
        this.addWrongsToFavorites = addWrongsToFavorites;
    }

    public boolean isWrongAnswersAddedToFavorites() {
        return addWrongsToFavorites;
    }

    public void setWrongAnswersAddedToFavorites(boolean added) {
        this.addWrongsToFavorites = added;
    }

    public String getTtsGender() {
        return ttsGender;
    }

    public void setTtsGender(String ttsGender) {
        this.ttsGender = ttsGender;
    }

    public String getGender() {
        return ttsGender;
    }

    public void setGender(String gender) {
        this.ttsGender = gender;
    }

    public String getTtsAccent() {
        return ttsAccent;
    }

    public void setTtsAccent(String ttsAccent) {
        this.ttsAccent = ttsAccent;
    }

    public String getAccent() {
        return ttsAccent;
    }

    public void setAccent(String accent) {
        this.ttsAccent = accent;
    }
}
