/*
 * A plain mutable holder with no validation or synchronization. The alias getters, alias setters
 * and event methods below all read or change the same nine fields, so a count raised through one
 * name is seen through every other name.
 */
package helpers;

import app.alarm.AlarmTime;

/**
 * The user's study statistics as AppPreferencesHelper stores them (getStudyListener /
 * setStudyListener). Screens load it through getStats(), count the events of one study session on
 * it (started, completed, broken off, words learned or forgotten, last activity) and save it back.
 * Callers use several names for the same value or event; each synonym below maps to one field.
 */
public class Engagement {

    /**
     * Incremented once by each startSession or start call; getAllSessions, getAllSessionCount and
     * getSessionCount all return it.
     */
    private int totalSessions;
    /**
     * Incremented by markCompleted or finish; getPaketCount and hasCompletedPaket also read it.
     */
    private int completedSessions;
    /**
     * Incremented by markCancelled, markExited and pause.
     */
    private int brokenSessions;
    /**
     * Stays null until it is set; setSessionStart, setStartTime and setLastActive all write this
     * one field.
     */
    private AlarmTime latestStudyDate;
    /**
     * Stored as an int although its setter takes a long. getDaysSinceFirstInstall,
     * getDaysAfterInstall and getStreakDays all read it.
     */
    private int daysSinceFirstOpen;
    /**
     * Raised by markWordLearned and reset, and lowered by markWordForgotten and resume, with no
     * lower bound. More forgets than learns make it negative: 2 learned and then 3 forgotten gives
     * -1.
     */
    private int wordsLearned;
    /**
     * Written by both setPurchaseAttempted and setUpgradeClicked.
     */
    private boolean purchaseAttempted;
    private int launchCount;
    private long firstStudyTime;

    public int getTotalSessions() {
        return totalSessions;
    }

    public void setTotalSessions(int totalSessions) {
        this.totalSessions = totalSessions;
    }

    public int getCompletedSessions() {
        return completedSessions;
    }

    public void setCompletedSessions(int completedSessions) {
        this.completedSessions = completedSessions;
    }

    public int getBrokenSessions() {
        return brokenSessions;
    }

    public void setBrokenSessions(int brokenSessions) {
        this.brokenSessions = brokenSessions;
    }

    public AlarmTime getLatestStudyDate() {
        return latestStudyDate;
    }

    public void setLatestStudyDate(AlarmTime latestStudyDate) {
        this.latestStudyDate = latestStudyDate;
    }

    public int getDaysSinceFirstInstall() {
        return daysSinceFirstOpen;
    }

    /**
     * The narrowing cast keeps only the low 32 bits, so a value above Integer.MAX_VALUE wraps to a
     * different, possibly negative, count.
     */
    public void setDaysSinceFirstOpen(long days) {
        this.daysSinceFirstOpen = (int) days;
    }

    public int getWordsLearned() {
        return wordsLearned;
    }

    public void setWordsLearned(int wordsLearned) {
        this.wordsLearned = wordsLearned;
    }

    public boolean isPurchaseAttempted() {
        return purchaseAttempted;
    }

    public void setPurchaseAttempted(boolean purchaseAttempted) {
        this.purchaseAttempted = purchaseAttempted;
    }

    public void setLaunchCount(int launchCount) {
        this.launchCount = launchCount;
    }

    public long getFirstStudyTime() {
        return firstStudyTime;
    }

    public void setFirstStudyTime(long firstStudyTime) {
        this.firstStudyTime = firstStudyTime;
    }

    // Other names callers read the same counts under.

    public int getAllSessions() {
        return totalSessions;
    }

    public int getAllSessionCount() {
        return totalSessions;
    }

    public int getSessionCount() {
        return totalSessions;
    }

    public int getCompletedSessionCount() {
        return completedSessions;
    }

    public int getPaketCount() {
        return completedSessions;
    }

    /**
     * True from the first completed session on; a count set to zero or below through the setter
     * makes it false again.
     */
    public boolean hasCompletedPaket() {
        return completedSessions > 0;
    }

    public int getBrokenSessionCount() {
        return brokenSessions;
    }

    public int getDaysAfterInstall() {
        return daysSinceFirstOpen;
    }

    public int getStreakDays() {
        return daysSinceFirstOpen;
    }

    public int getLearnedWords() {
        return wordsLearned;
    }

    public int getLearnedWordCount() {
        return wordsLearned;
    }

    public int getWordCount() {
        return wordsLearned;
    }

    public AlarmTime getStartTime() {
        return latestStudyDate;
    }

    /**
     * Writes the same field as setPurchaseAttempted, so whichever of the two is called last
     * decides the value.
     */
    public void setUpgradeClicked(boolean clicked) {
        this.purchaseAttempted = clicked;
    }

    // Session events: each screen names them differently.

    public void startSession() {
        totalSessions++;
    }

    public void start() {
        startSession();
    }

    public void markCompleted() {
        completedSessions++;
    }

    public void finish() {
        markCompleted();
    }

    public void markCancelled() {
        brokenSessions++;
    }

    public void markExited() {
        markCancelled();
    }

    public void pause() {
        markCancelled();
    }

    public void markWordLearned() {
        wordsLearned++;
    }

    public void reset() {
        markWordLearned();
    }

    public void markWordForgotten() {
        wordsLearned--;
    }

    public void resume() {
        markWordForgotten();
    }

    public void setSessionStart(AlarmTime time) {
        this.latestStudyDate = time;
    }

    public void setStartTime(AlarmTime time) {
        setSessionStart(time);
    }

    public void setLastActive(AlarmTime time) {
        setSessionStart(time);
    }
}
