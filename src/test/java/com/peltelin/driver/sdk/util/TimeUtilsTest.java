/*
 * Pins TimeUtils' formatting, splitting and day arithmetic by example. Before each test the
 * default time zone is fixed to GMT+8, so fixed timestamps built by at() land on the expected
 * wall-clock fields. The relative-day text comes from the app's Chinese string resources.
 */
package com.peltelin.driver.sdk.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void beijingTime() {
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
    }

    /**
     * Builds a timestamp in the default zone from a 1-based month, after clear() has zeroed the
     * seconds and milliseconds. For example, at(2020, 3, 5, 9, 5) is 09:05:00.000 on 5 March 2020.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute);
        return calendar.getTimeInMillis();
    }

    @Test
    public void relativeDaysUseTheStringResources() {
        long now = TimeUtils.getCurrentMillis();
        String hourMinute = TimeUtils.formatTime(now, TimeUtils.HOUR_MINUTE_FORMAT);
        assertEquals("今天" + hourMinute, TimeUtils.formatRelativeDay(context, now));
        // One day earlier gets the yesterday prefix with the same hour and minute.
        assertEquals("昨天" + hourMinute, TimeUtils.formatRelativeDay(context, now - Constants.MILLIS_PER_DAY));
        // For today, formatDayTime gives only the hour and minute.
        assertEquals(hourMinute, TimeUtils.formatDayTime(context, now));
        long inTwoDays = now + 2 * Constants.MILLIS_PER_DAY;
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(inTwoDays);
        // The day-after-tomorrow text is checked only when two days ahead still falls in the
        // current year.
        if (day.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            assertEquals("后天" + hourMinute, TimeUtils.formatRelativeDay(context, inTwoDays));
        }
        // The date part has no zero padding, while the time part does.
        assertArrayEquals(new String[]{"3月5日", "09:05"}, TimeUtils.splitDateAndTime(context, at(2020, 3, 5, 9, 5)));
        // A day in another year gets the full year, month and day instead of the time.
        assertEquals("2020年03月05日", TimeUtils.formatDayTime(context, at(2020, 3, 5, 9, 5)));
    }

    @Test
    public void formattingAndComparisons() {
        long t = at(2020, 3, 5, 9, 5);
        assertEquals("09:05", TimeUtils.formatHourMinute(9, 5));
        assertEquals("2020-03-05 09:05:00", TimeUtils.formatTime(t, TimeUtils.FULL_DATE_TIME_FORMAT));
        // An empty pattern gives an empty string.
        assertEquals("", TimeUtils.formatTime(t, ""));
        assertEquals(TimeUtils.formatTime(TimeUtils.getCurrentMillis(), TimeUtils.DATE_FORMAT),
                TimeUtils.formatNow(TimeUtils.DATE_FORMAT));
        assertTrue(TimeUtils.isSameDay(t, at(2020, 3, 5, 23, 59)));
        assertFalse(TimeUtils.isSameDay(t, at(2020, 3, 6, 0, 1)));
        // Counting crosses the year end: 30 December to 2 January is 3 days.
        assertEquals(3, TimeUtils.daysBetween(at(2019, 12, 30, 8, 0), at(2020, 1, 2, 8, 0)));
        // A second argument earlier than the first gives 0, not a negative count.
        assertEquals(0, TimeUtils.daysBetween(t + 1, t));
        assertArrayEquals(new int[]{5, 9}, TimeUtils.getDayAndHour(t));
        assertArrayEquals(new int[]{5, 9, 5}, TimeUtils.getDayHourMinute(t));
        // The same day and hour compare equal whatever the minutes. A later first argument gives
        // 1, and an earlier one gives -1.
        assertEquals(0, TimeUtils.compareDayHour(t, at(2020, 3, 5, 9, 55)));
        assertEquals(1, TimeUtils.compareDayHour(at(2020, 3, 6, 0, 0), t));
        assertEquals(-1, TimeUtils.compareDayHour(t, at(2021, 1, 1, 0, 0)));
        // With a limit of 3, one day later gives true, while four days and 27 days later both give
        // false.
        assertTrue(TimeUtils.isBeyondDays(t, at(2020, 3, 6, 9, 5), 3));
        assertFalse(TimeUtils.isBeyondDays(t, at(2020, 3, 9, 9, 5), 3));
        assertFalse(TimeUtils.isBeyondDays(t, at(2020, 4, 1, 9, 5), 3));
        // The minutes are dropped, so 09:05 becomes 09:00.
        assertEquals(at(2020, 3, 5, 9, 0), TimeUtils.truncateToHour(t));
        // GMT+8 is 8 × 60 = 480 minutes, returned as text.
        assertEquals("480", TimeUtils.getTimeZoneOffsetMinutes());
        // Server time is checked only against the local clock, to within a second.
        assertTrue(Math.abs(TimeUtils.getServerTimeMillis() - System.currentTimeMillis()) < 1000);
        assertEquals(TimeUtils.getCurrentSeconds(), TimeUtils.getServerTimeSeconds());
    }
}
