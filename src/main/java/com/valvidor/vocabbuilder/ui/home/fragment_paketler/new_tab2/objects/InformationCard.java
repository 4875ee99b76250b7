/*
 * Holds one information card's content, listeners and display rules, and keeps the card's lasting
 * state in shared preferences under keys that include the card type's value. shouldDisplay makes
 * the central decision. It collects observed-versus-expected pairs into records and returns false
 * on any mismatch. When the answer is true, it stamps the first-display times and, for discount
 * cards, schedules one reminder alarm. The setters only store values, but setType must run before
 * any method that reads or writes preferences, because every key is built from
 * getType().getValue().
 */
package com.valvidor.vocabbuilder.ui.home.fragment_paketler.new_tab2.objects;

import android.content.Context;

import app.alarm.AlarmScheduler;
import app.alarm.AlarmTime;

import model.DisplayItem;

import com.valvidor.vocabbuilder.R;
import com.valvidor.vocabbuilder.data.prefs.AppPreferences;
import com.valvidor.vocabbuilder.data.prefs.AppPreferencesHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class InformationCard implements DisplayItem {
    /**
     * Backed by the preference file named in the constructor; each key below includes the card
     * type, so cards of different types keep separate flags.
     */
    private final AppPreferences preferences;
    private String imageUrl;
    private String message;
    private String title;
    private String buttonText;
    private CardActionListener actionListener;
    private CardClickListener clickListener;
    private CardType type;
    private boolean dismissible;
    private CloseBehavior closeBehavior;
    private int priority = 0;
    boolean closeable = true;
    private int maxShowCount = 0;
    private int sortOrder;
    private int iconRes = R.color.white;
    /**
     * Observed/expected pairs checked by shouldDisplay; nothing here clears the list, so pairs
     * added by earlier calls are checked again in later ones.
     */
    private List<DisplayRecord> records = new ArrayList<>();
    private Context context;

    public InformationCard(Context context) {
        preferences = new AppPreferencesHelper(context, "vocab_builder_pref");
        this.context = context;
    }

    public enum CloseBehavior {WHEN_TOUCHED, MIDNIGHT_CLOSE, DONT_CLOSE}

    public void setActionListener(CardActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Records that the discount reminder was scheduled, so shouldDisplay schedules it only once
     * per type.
     */
    public void markNotificationAlarmSet() {
        preferences.setFlag("is_" + getType().getValue() + "_notification_alarm_set", true);
    }

    /**
     * Only WHEN_TOUCHED cards are marked shown here; MIDNIGHT_CLOSE cards are marked by
     * shouldDisplay once their expiry has passed.
     */
    public void markShownIfTouched() {
        if (getCloseBehavior() == CloseBehavior.WHEN_TOUCHED) {
            preferences.setFlag("is_" + getType().getValue() + "_showed", true);
        }
    }

    public void setType(CardType type) {
        this.type = type;
    }

    public void setCloseable(boolean closeable) {
        this.closeable = closeable;
    }

    public void setCloseBehavior(CloseBehavior closeBehavior) {
        this.closeBehavior = closeBehavior;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }

    public void setDismissible(boolean dismissible) {
        this.dismissible = dismissible;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Adds a pair for shouldDisplay; the card stays visible only while every recorded actual value
     * equals its expected value.
     */
    public void recordStatus(boolean actual, boolean expected) {
        records.add(new DisplayRecord(actual, expected));
    }

    public void markShown() {
        preferences.setFlag("is_" + getType().getValue() + "_showed", true);
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public CardClickListener getClickListener() {
        return clickListener;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashCode depend only on type, so two cards of the same type count as one in
        // sets or list lookups, whatever their content.
        if (!(o instanceof InformationCard)) return false;
        InformationCard card = (InformationCard) o;
        return this.type == card.type;
    }

    public CardActionListener getActionListener() {
        return actionListener;
    }

    public String getButtonText() {
        return buttonText;
    }

    public CardDismissListener getDismissListener() {
        return null;
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.hashCode();
    }

    public CardType getType() {
        return type;
    }

    public CloseBehavior getCloseBehavior() {
        return closeBehavior;
    }

    /**
     * Read fresh from preferences on every call; shouldDisplay treats a stored 0 as meaning no
     * expiry has been saved yet.
     */
    public AlarmTime getExpireTime() {
        return new AlarmTime(preferences.getLongByKey(getType().getValue() + "_expire_time"));
    }

    public int getPriority() {
        return priority;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public String getMessage() {
        return message;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getTitle() {
        return title;
    }

    public boolean isNotificationAlarmSet() {
        return preferences.isKeyEnabled("is_" + getType().getValue() + "_notification_alarm_set");
    }

    public boolean isShown() {
        return preferences.isKeyEnabled("is_" + getType().getValue() + "_showed");
    }

    public boolean isCloseable() {
        return closeable;
    }

    /**
     * Example for a MIDNIGHT_CLOSE card: on the first call the stored expiry is 0, so only the
     * pair (shown = false, expected false) is added, the card displays, and saveExpireTime stores
     * now plus one day. A day later the expiry is in the past, so markShown runs. Then both
     * (false, expected true) and (true, expected false) mismatch, and the result is false.
     */
    public boolean shouldDisplay() {
        boolean shouldDisplay = true;

        if (this.closeBehavior == CloseBehavior.MIDNIGHT_CLOSE) {
            // Once the saved expiry has passed, the card is marked shown for good, which also
            // makes the shown check below fail.
            if (getExpireTime().getMillis() != 0L && getExpireTime().isBeforeNow()) {
                markShown();
            }
            // Expects the expiry to still lie ahead; the check is skipped when no expiry is saved,
            // so a first display is not blocked.
            if (getExpireTime().getMillis() != 0L) {
                recordStatus(getExpireTime().isAfterNow(), true);
            }
        }

        // Every card, whatever its close behaviour, must not yet be marked shown.
        recordStatus(isShown(), false);

        for (DisplayRecord record : records) {
            if (record.isShown() != record.getExpected()) {
                shouldDisplay = false;
            }
        }

        // Both save methods write only the first time, so these calls stamp the first display and
        // later calls keep those values.
        if (shouldDisplay) saveExpireTime();
        if (shouldDisplay) saveLatestShowTime();

        // Example: an expiry 24 hours away gives an alarm 21 hours from now; an expiry 2 hours
        // away puts minus three hours in the past, so the alarm is set 30 minutes from now.
        if (shouldDisplay && ((getType() == CardType.PREMIUM_DISCOUNT_20) || (getType() == CardType.PREMIUM_DISCOUNT_50)) && !isNotificationAlarmSet()) {
            if (getExpireTime().minusHours(3).isAfterNow()) {
                AlarmScheduler.scheduleDiscountAlarm(context, getExpireTime().minusHours(3), type);
            } else {
                AlarmScheduler.scheduleDiscountAlarm(context, AlarmTime.now().plusMinutes(30), type);
            }
            markNotificationAlarmSet();
        }

        return shouldDisplay;
    }

    public boolean isDismissible() {
        return dismissible;
    }

    /**
     * Stores now plus one day as the expiry, but only if no expiry was saved before; the saved
     * flag is then set on every call.
     */
    public void saveExpireTime() {
        AlarmTime alarmTime = new AlarmTime();
        Date today = alarmTime.now().plusDays(1).toDate();
        if (!preferences.isKeyEnabled("is_" + getType().getValue() + "_expire_time_saved")) {
            preferences.putLong2(getType().getValue() + "_expire_time", today.getTime());
        }

        preferences.setFlag("is_" + getType().getValue() + "_expire_time_saved", true);
    }

    /**
     * Same write-once pattern as saveExpireTime, storing the current time in milliseconds.
     */
    public void saveLatestShowTime() {
        if (!preferences.isKeyEnabled("is_" + getType().getValue() + "_latest_show_time_saved")) {
            preferences.putLong2(getType().getValue() + "_latest_show_time", AlarmTime.now().getTime());
        }

        preferences.setFlag("is_" + getType().getValue() + "_latest_show_time_saved", true);
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setClickListener(CardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
