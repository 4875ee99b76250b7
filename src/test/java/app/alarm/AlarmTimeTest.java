/*
 * Checks AlarmTime's calendar arithmetic, its comparisons with the current time and its date-key
 * parsing, along with DateUtils day spans, day boundaries and date text. Expected values are built
 * with GregorianCalendar in the default time zone, so each assertion compares two instants made
 * the same way.
 */
package app.alarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class AlarmTimeTest {

    /**
     * Months are zero-based, as in GregorianCalendar, which is why the call sites use the Calendar
     * constants.
     */
    private static AlarmTime at(int year, int month, int day, int hour, int minute) {
        return new AlarmTime(new GregorianCalendar(year, month, day, hour, minute).getTimeInMillis());
    }

    @Test
    public void dayArithmeticCrossesMonthAndYearEnds() {
        // 2024 is a leap year, so one day after Feb 29 is Mar 1. Dec 30 plus three days is Jan 2
        // of the next year, and 02:00 minus three hours is 23:00 the day before.
        assertEquals(at(2024, Calendar.MARCH, 1, 10, 0), at(2024, Calendar.FEBRUARY, 29, 10, 0).plusDays(1));
        assertEquals(at(2025, Calendar.JANUARY, 2, 9, 30), at(2024, Calendar.DECEMBER, 30, 9, 30).addDays(3));
        assertEquals(at(2024, Calendar.MAY, 4, 23, 0), at(2024, Calendar.MAY, 5, 2, 0).minusHours(3));
    }

    @Test
    public void atHour24IsTheNextMidnight() {
        // Hour 24 rolls over to 00:00 of the next day. The 42 minutes are dropped in both cases.
        assertEquals(at(2024, Calendar.MAY, 6, 0, 0), at(2024, Calendar.MAY, 5, 15, 42).atHour(24));
        assertEquals(at(2024, Calendar.MAY, 5, 23, 0), at(2024, Calendar.MAY, 5, 15, 42).atHour(23));
    }

    @Test
    public void nextOccurrenceKeepsTheTimeOfDayAndIsNotPast() {
        // A 03:00 time five days back. Its next occurrence must lie in the future but less than a
        // day ahead, and keep the hour.
        AlarmTime past = AlarmTime.now().atHour(3).plusDays(-5);
        AlarmTime next = past.nextOccurrence();
        assertFalse(next.isPast());
        assertTrue(next.plusDays(-1).isPast());
        assertEquals(past.getHours(), next.getHours());
    }

    @Test
    public void comparesWithNow() {
        assertTrue(AlarmTime.now().plusMinutes(-1).isReached());
        assertTrue(AlarmTime.now().plusHours(1).isAfterNow());
        assertFalse(AlarmTime.now().plusHours(1).isReached());
        assertTrue(at(2020, Calendar.JANUARY, 1, 0, 0).isBefore(AlarmTime.now()));
    }

    @Test
    public void isEnabledFromAParsedDateOn() {
        AlarmTime firstOpen = at(2024, Calendar.MAY, 5, 12, 0);
        // A key on the same day as the first open is enabled, a key on the next day is not, and
        // text that is not a date gives null, which contains treats as false.
        assertTrue(firstOpen.isEnabled(AlarmTime.keyOf("2024-05-05")));
        assertFalse(firstOpen.isEnabled(AlarmTime.keyOf("2024-05-06 08:00")));
        assertNull(AlarmTime.keyOf("ca-app-pub-123"));
        assertFalse(firstOpen.contains(AlarmTime.keyOf("ca-app-pub-123")));
    }

    @Test
    public void daysAndMinutesBetween() {
        // Counts calendar days crossed, not 24-hour spans: 23:00 to 01:00 the next day gives 1,
        // same-day times give 0, and Mar 1 to Apr 1 gives 31. From 22:30 to midnight is 90
        // minutes.
        assertEquals(1, DateUtils.daysBetween(at(2024, Calendar.MAY, 5, 23, 0), at(2024, Calendar.MAY, 6, 1, 0)));
        assertEquals(0, DateUtils.daysBetween(at(2024, Calendar.MAY, 5, 1, 0), at(2024, Calendar.MAY, 5, 23, 0)));
        assertEquals(31, DateUtils.daysBetween(at(2024, Calendar.MARCH, 1, 8, 0), at(2024, Calendar.APRIL, 1, 8, 0)));
        assertEquals(90, DateUtils.minutesBetween(at(2024, Calendar.MAY, 5, 22, 30), at(2024, Calendar.MAY, 6, 0, 0)));
    }

    @Test
    public void dayStartsAndDateText() {
        // The start of yesterday plus one day is the start of today, and the end of today equals
        // the next midnight.
        assertEquals(DateUtils.startOfToday(), DateUtils.startOfDaysAgo(1).plusDays(1));
        assertEquals(DateUtils.startOfToday().plusDays(1), DateUtils.endOfToday());
        long parsed = DateUtils.parseDate(DateUtils.getCurrentDate());
        assertTrue(Math.abs(System.currentTimeMillis() - parsed) < 2000);
        // Unparseable text and null both give 0.
        assertEquals(0L, DateUtils.parseDate("yarın"));
        assertEquals(0L, DateUtils.parseDate(null));
    }
}
