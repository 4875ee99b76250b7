package app.alarm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * A point in time (a Date) with date arithmetic that returns new instances. addDays, plusDays and
 * plus add days; isPast, isBeforeNow and isReached compare with the current time.
 */
public class AlarmTime extends Date {

    public AlarmTime() {
        super();
    }

    public AlarmTime(long millis) {
        super(millis);
    }

    public static AlarmTime now() {
        return new AlarmTime();
    }

    /**
     * Reads "yyyy-MM-dd HH:mm" or "yyyy-MM-dd"; null when the text is neither.
     */
    public static AlarmTime keyOf(String text) {
        for (String pattern : new String[]{"yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                return new AlarmTime(new SimpleDateFormat(pattern, Locale.US).parse(text).getTime());
            } catch (ParseException | NullPointerException e) {
                // try the next pattern
            }
        }
        return null;
    }

    public AlarmTime fromMillis(long millis) {
        return new AlarmTime(millis);
    }

    public long getMillis() {
        return getTime();
    }

    public long toMillis() {
        return getTime();
    }

    public long getTimestamp() {
        return getTime();
    }

    public Date toDate() {
        return new Date(getTime());
    }

    private AlarmTime shifted(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        calendar.add(field, amount);
        return new AlarmTime(calendar.getTimeInMillis());
    }

    public AlarmTime plusDays(int days) {
        return shifted(Calendar.DAY_OF_MONTH, days);
    }

    public AlarmTime addDays(int days) {
        return plusDays(days);
    }

    public AlarmTime plus(int days) {
        return plusDays(days);
    }

    public AlarmTime plusHours(int hours) {
        return shifted(Calendar.HOUR_OF_DAY, hours);
    }

    public AlarmTime addHours(int hours) {
        return plusHours(hours);
    }

    public AlarmTime minusHours(int hours) {
        return plusHours(-hours);
    }

    public AlarmTime plusMinutes(int minutes) {
        return shifted(Calendar.MINUTE, minutes);
    }

    /**
     * The same day at the given hour, minutes and seconds zero; hour 24 is the next midnight.
     */
    public AlarmTime atHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(getTime());
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return new AlarmTime(calendar.getTimeInMillis());
    }

    /**
     * The first time at this time of day, a whole number of days on, that is not in the past.
     */
    public AlarmTime nextOccurrence() {
        AlarmTime next = this;
        while (next.isPast()) {
            next = next.plusDays(1);
        }
        return next;
    }

    public boolean isBefore(Date other) {
        return getTime() < other.getTime();
    }

    public boolean isPast() {
        return getTime() < System.currentTimeMillis();
    }

    public boolean isBeforeNow() {
        return isPast();
    }

    public boolean isAfterNow() {
        return getTime() > System.currentTimeMillis();
    }

    public boolean isReached() {
        return getTime() <= System.currentTimeMillis();
    }

    /**
     * True when since is set and this time is not before it.
     */
    public boolean isEnabled(AlarmTime since) {
        return since != null && !isBefore(since);
    }

    public boolean contains(AlarmTime since) {
        return isEnabled(since);
    }
}
