package app.alarm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date helpers. The now/today variants all give the current time as an AlarmTime, except
 * getCurrentDate, which gives it as "yyyy-MM-dd HH:mm:ss" text.
 */
public final class DateUtils {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final DateUtils INSTANCE = new DateUtils();

    private DateUtils() {
    }

    public static DateUtils getInstance() {
        return INSTANCE;
    }

    public long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static AlarmTime now() {
        return new AlarmTime();
    }

    public static AlarmTime currentTime() {
        return now();
    }

    public static AlarmTime currentDate() {
        return now();
    }

    public static AlarmTime currentDateTime() {
        return now();
    }

    public static AlarmTime getCurrentTime() {
        return now();
    }

    public static AlarmTime today() {
        return now();
    }

    public static AlarmTime todayDate() {
        return now();
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_TIME, Locale.US).format(new Date());
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" text; 0 when it is missing or not in that form.
     */
    public static long parseDate(String text) {
        try {
            return new SimpleDateFormat(DATE_TIME, Locale.US).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0L;
        }
    }

    public static String formatDate(long millis) {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault()).format(new Date(millis));
    }

    /**
     * Midnight at the start of the day daysAgo days before today; 0 gives today's midnight.
     */
    public static AlarmTime startOfDaysAgo(int daysAgo) {
        return now().atHour(0).plusDays(-daysAgo);
    }

    public static AlarmTime startOfToday() {
        return startOfDaysAgo(0);
    }

    public static AlarmTime endOfToday() {
        return now().atHour(24);
    }

    /**
     * Short weekday name of the day daysAgo days before today, e.g. "Mon".
     */
    public static String dayLabel(int daysAgo) {
        return new SimpleDateFormat("EEE", Locale.getDefault()).format(startOfDaysAgo(daysAgo));
    }

    public static long minutesBetween(Date from, Date to) {
        return TimeUnit.MILLISECONDS.toMinutes(to.getTime() - from.getTime());
    }

    /**
     * Whole calendar days from the day of from to the day of to.
     */
    public static int daysBetween(Date from, Date to) {
        long start = new AlarmTime(from.getTime()).atHour(0).getTime();
        long end = new AlarmTime(to.getTime()).atHour(0).getTime();
        // Rounded, so a day of 23 or 25 hours around a clock change still counts as one.
        return (int) Math.round((end - start) / (double) TimeUnit.DAYS.toMillis(1));
    }
}
