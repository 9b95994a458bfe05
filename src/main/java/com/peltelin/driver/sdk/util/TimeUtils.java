/*
 * Static helpers that read the clock, apply the server time offset, and turn epoch-millisecond
 * timestamps into date strings, day differences and field comparisons. getCurrentMillis supplies
 * "now" for the relative formatters. The server-time methods add ServerConfig's offset, which is
 * in seconds, to the local reading. The day-label methods pin their Calendars to GMT+08:00, while
 * the day-difference and comparison methods use the device default zone. The two groups can
 * therefore place one timestamp on different days. formatTime applies patterns in the default
 * zone.
 */
package com.peltelin.driver.sdk.util;

import android.content.Context;

import com.peltelin.driver.R;
import com.peltelin.driver.config.ServerConfig;
import com.peltelin.driver.sdk.log.AppLog;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * 时间工具类
 */
public abstract class TimeUtils {
    /**
     * 1e11 ms is only about 3.2 years after the epoch, while 1e11 s is over 3000 years, so this
     * value tells a seconds reading from a milliseconds one.
     */
    private static final double TIMESTAMP_THRESHOLD = 100000000000.0D;

    /**
     * Returns System.currentTimeMillis(), multiplied by 1000 only when the reading is below the
     * threshold, as a seconds value would be.
     */
    public static long getCurrentMillis() {
        long current = System.currentTimeMillis();
        if (current < TIMESTAMP_THRESHOLD) {
            current *= Constants.MILLIS_PER_SECOND;
        }

        return current;
    }

    /**
     * Divides by 1000, truncating, only when the reading exceeds the threshold; e.g.
     * 123,456,789,000 becomes 123,456,789.
     */
    public static long getCurrentSeconds() {
        long current = System.currentTimeMillis();
        if (current > TIMESTAMP_THRESHOLD) {
            current /= Constants.MILLIS_PER_SECOND;
        }

        return current;
    }

    public static long getServerTimeSeconds() {
        return getCurrentSeconds() + ServerConfig.getInstance().getTimeOffsetSeconds();
    }

    /**
     * The seconds offset is scaled to ms before it is added, so an offset of -3 moves the result
     * back 3000 ms.
     */
    public static long getServerTimeMillis() {
        return getCurrentMillis() + ServerConfig.getInstance().getTimeOffsetSeconds() * Constants
                .MILLIS_PER_SECOND;
    }

    public static final String MINUTE_SECOND_FORMAT = "mm分ss秒";
    public static final String SHORT_DATE_TIME_FORMAT = "MM/dd HH:mm";
    public static final String DATE_YMD_FORMAT = "yyyy年MM月dd日";
    public static final String MILLIS_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String MONTH_DAY_FORMAT = "MM月dd日";
    public static final String FULL_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String MONTH_DAY_TIME_FORMAT = "MM月dd日 HH:mm";
    public static final String HOUR_MINUTE_FORMAT = "HH:mm";
    public static final String DASH_MONTH_DAY_TIME_FORMAT = "MM-dd HH:mm";
    public static final String DASH_DATE_TIME_SECONDS_FORMAT = "MM-dd HH:mm:ss";
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Compares year and day-of-year in the fixed GMT+08:00 zone, e.g. 15:30 and 16:30 UTC on one
     * UTC date are different days here (23:30 and 00:30 the next day).
     */
    public static boolean isSameDay(long timestamp1, long timestamp2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        cal1.setTimeInMillis(timestamp1);

        Calendar cal2 = Calendar.getInstance();
        cal2.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        cal2.setTimeInMillis(timestamp2);
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) && cal1
                .get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Within the same GMT+08:00 year, a day-of-year difference of 0 gives HH:mm and 1 gives the
     * tomorrow string plus HH:mm. Any other difference, past days included, gives MM月dd日. Another
     * year gives yyyy年MM月dd日, so when today is Dec 31, a time on Jan 1 shows the full date, not
     * "tomorrow". The chosen pattern is applied by formatTime in the default zone.
     */
    public static String formatDayTime(Context context, long dayTime) {
        String timeStr = null;
        Calendar time = Calendar.getInstance();
        time.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        time.setTimeInMillis(dayTime);
        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        today.setTimeInMillis(TimeUtils.getCurrentMillis());
        if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            switch (time.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) {
                case 0: // 今天
                    timeStr = TimeUtils.formatTime(dayTime, TimeUtils.HOUR_MINUTE_FORMAT);
                    break;
                case 1: // 明天
                    timeStr = context.getString(R.string.driver_sdk_tomorrow) + TimeUtils
                            .formatTime(dayTime, TimeUtils.HOUR_MINUTE_FORMAT);
                    break;
                default:
                    timeStr = TimeUtils.formatTime(dayTime, TimeUtils.MONTH_DAY_FORMAT);
                    break;
            }

        } else {
            timeStr = TimeUtils.formatTime(dayTime, TimeUtils.DATE_YMD_FORMAT);
        }

        return timeStr;
    }

    /**
     * 格式化以当前日期为基准的相隔日期和时间，昨天至后天显示文字，其余显示月日
     */
    public static String formatRelativeDay(Context context, long dayTime) {
        Calendar time = Calendar.getInstance();
        time.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        time.setTimeInMillis(dayTime);
        Calendar today = Calendar.getInstance();
        today.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        today.setTimeInMillis(TimeUtils.getCurrentMillis());
        // The month-day text is the default; Calendar.MONTH is zero-based, hence the +1.
        String dayStr = context.getString(R.string.driver_sdk_date_format, time.get(Calendar.MONTH) + 1, time
                .get(Calendar.DAY_OF_MONTH));
        if (time.get(Calendar.YEAR) - today.get(Calendar.YEAR) == 0) {
            // Only differences from -1 to 2 within the same year replace the month-day text; a
            // time three days ahead keeps it.
            switch (time.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)) {
                case -1:
                    dayStr = context.getString(R.string.driver_sdk_yesterday);
                    break;
                case 0:
                    dayStr = context.getString(R.string.driver_sdk_today);
                    break;
                case 1:
                    dayStr = context.getString(R.string.driver_sdk_tomorrow);
                    break;
                case 2:
                    dayStr = context.getString(R.string.driver_sdk_the_day_after_tomorrow);
                    break;
            }

        }
        // The HH:mm part is appended in every case, with no separator added here.
        dayStr += formatHourMinute(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        return dayStr;
    }

    /**
     * 分开显示日期和时间
     */
    public static String[] splitDateAndTime(Context context, long dayTime) {
        // Gives the same month-day and HH:mm pieces as formatRelativeDay, but with no relative
        // words, returned as {date, time}.
        Calendar time = Calendar.getInstance();
        time.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));
        time.setTimeInMillis(dayTime);
        String dateStr = context.getString(R.string.driver_sdk_date_format, time.get(Calendar.MONTH) + 1, time
                .get(Calendar.DAY_OF_MONTH));
        String timeStr = formatHourMinute(time.get(Calendar.HOUR_OF_DAY), time.get(Calendar.MINUTE));
        return new String[]{dateStr, timeStr};
    }

    /**
     * 根据时、分格式化为(HH:mm)格式
     */
    public static String formatHourMinute(int hour, int minute) {
        // %02d zero-pads to two digits, so (9, 5) gives 09:05; the comma flag adds locale
        // grouping, which only shows at 1000 or more.
        return String.format("%1$,02d:%2$,02d", hour, minute);
    }

    /**
     * 按指定格式格式化时间戳 <br/>
     * 当格式为空时返回空字符串（""）
     */
    public static String formatTime(long timeVal, String format) {
        String result = "";
        if (ValueUtils.isEmpty(format)) {
            return result;
        }
        Date date = new Date(timeVal);
        // A new SimpleDateFormat is built on each call, using the default locale and time zone
        // rather than GMT+08:00.
        DateFormat fmt = new SimpleDateFormat(format);
        return fmt.format(date);
    }

    /**
     * 以当前系统时间格式化时间
     */
    public static String formatNow(String format) {
        return formatTime(getCurrentMillis(), format);
    }

    /**
     * 返回两个日期之间的天数差，不考虑时分秒，只看日期信息；如果开始日期比结束日期晚，则返回为0
     *
     * @return 时间间隔（天）
     */
    public static int daysBetween(long begin, long end) {
        if (begin > end) {
            return 0;
        }

        // Both calendars use the default time zone, so day boundaries fall at local midnight.
        final Calendar beginCal = Calendar.getInstance();
        beginCal.setTimeInMillis(begin);

        final Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);

        final int beginYear = beginCal.get(Calendar.YEAR);
        final int endYear = endCal.get(Calendar.YEAR);
        final int beginDays = beginCal.get(Calendar.DAY_OF_YEAR);
        final int endDays = endCal.get(Calendar.DAY_OF_YEAR);

        // Across year boundaries, the length of each year from the begin year on is added, e.g.
        // Dec 30 (day 364 of 365) to Jan 2 gives 2 + 365 − 364 = 3.
        if (beginYear < endYear) {
            int days = endDays - beginDays;
            for (int year = beginYear; year < endYear; year++) {
                // getActualMaximum gives 366 in leap years; advancing beginCal one year per pass
                // makes each pass add the next year's length.
                days += beginCal.getActualMaximum(Calendar.DAY_OF_YEAR);
                beginCal.add(Calendar.YEAR, 1);
            }
            return days;
        } else {
            // Within one year the result is the plain day-of-year difference, e.g. day 40 to day
            // 45 gives 5.
            return endDays - beginDays;
        }
    }

    /**
     * 根据时间戳获得时间戳所对应的日期、小时
     *
     * @param timeMillis 时间戳（ms）
     */
    public static int[] getDayAndHour(long timeMillis) {
        // The layout is {day of month, hour 0–23}, read in the default time zone.
        int[] result = new int[2];
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        int day = time.get(Calendar.DAY_OF_MONTH);
        int hour = time.get(Calendar.HOUR_OF_DAY);
        result[0] = day;
        result[1] = hour;
        return result;
    }

    /**
     * 根据时间戳获得时间戳所对应的日期、小时、分钟
     *
     * @param timeMillis 时间戳（ms）
     */
    public static int[] getDayHourMinute(long timeMillis) {
        // The layout is {day of month, hour 0–23, minute}, read in the default time zone.
        int[] result = new int[3];
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        int day = time.get(Calendar.DAY_OF_MONTH);
        int hour = time.get(Calendar.HOUR_OF_DAY);
        int minute = time.get(Calendar.MINUTE);
        result[0] = day;
        result[1] = hour;
        result[2] = minute;
        return result;
    }

    /**
     * 比较两个时间点，仅比较年、日、小时
     *
     * @param time_1 比较的时间点1
     * @param time_2 比较的时间点2
     * @return -1: 时间点1早于时间点2 <br/>
     * 0: 时间点1等于时间点2<br/>
     * 1: 时间点1晚于时间点2
     */
    public static int compareDayHour(long time_1, long time_2) {
        final Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(time_1);
        final Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(time_2);

        // Fields are checked from year down to hour, and a later field counts only when the
        // earlier ones match; e.g. day 10 at 23:00 against day 11 at 01:00 returns -1.
        if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)) {
            if (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2.get(Calendar.DAY_OF_YEAR)) {
                if (calendar1.get(Calendar.HOUR_OF_DAY) == calendar2.get(Calendar.HOUR_OF_DAY)) {
                    return 0;
                } else if (calendar1.get(Calendar.HOUR_OF_DAY) > calendar2.get(Calendar.HOUR_OF_DAY)) {
                    return 1;
                } else if (calendar1.get(Calendar.HOUR_OF_DAY) < calendar2.get(Calendar.HOUR_OF_DAY)) {
                    return -1;
                }
            } else if (calendar1.get(Calendar.DAY_OF_YEAR) > calendar2.get(Calendar.DAY_OF_YEAR)) {
                return 1;
            } else if (calendar1.get(Calendar.DAY_OF_YEAR) < calendar2.get(Calendar.DAY_OF_YEAR)) {
                return -1;
            }
        } else if (calendar1.get(Calendar.YEAR) > calendar2.get(Calendar.YEAR)) {
            return 1;
        } else if (calendar1.get(Calendar.YEAR) < calendar2.get(Calendar.YEAR)) {
            return -1;
        }
        return 0;
    }

    /**
     * 将beginTime加上maxDate天后，按年、月、日依次与nowTime比较，nowTime的日期较早即返回true
     */
    public static boolean isBeyondDays(long beginTime, long nowTime, int maxDate) {
        Calendar beginTimeCal = Calendar.getInstance();
        beginTimeCal.setTimeInMillis(beginTime);
        // Calendar.add rolls months and years over, e.g. Jan 30 plus 3 days is Feb 2.
        beginTimeCal.add(Calendar.DATE, maxDate);
        Calendar nowTimeCal = Calendar.getInstance();
        nowTimeCal.setTimeInMillis(nowTime);

        // Logs the two day-of-month values under the tag timeTestTest; this does not affect the
        // result.
        AppLog.getInstance().d("timeTestTest", beginTimeCal.get(Calendar.DATE) + ","
                + nowTimeCal.get(Calendar.DATE));
        // A later field counts only when the earlier ones are equal, e.g. now Mar 1 against Feb 5
        // gives false.
        if (nowTimeCal.get(Calendar.YEAR) < beginTimeCal.get(Calendar.YEAR)
                || nowTimeCal.get(Calendar.YEAR) == beginTimeCal.get(Calendar.YEAR)
                && (nowTimeCal.get(Calendar.MONTH) < beginTimeCal.get(Calendar.MONTH)
                || nowTimeCal.get(Calendar.MONTH) == beginTimeCal.get(Calendar.MONTH)
                && nowTimeCal.get(Calendar.DATE) < beginTimeCal.get(Calendar.DATE))) {
            // Equal dates fall through to false and times of day are ignored, so true means
            // nowTime's date is strictly before beginTime's date plus maxDate days.
            return true;
        }
        return false;
    }

    // 向下取整到整点小时
    public static long truncateToHour(long timeMillis) {
        // Integer division drops the remainder, e.g. 7,250,000 ms becomes 7,200,000. Hours count
        // from the epoch in UTC, so in a zone with a half-hour offset the result is not a local
        // full hour.
        return timeMillis / Constants.MILLIS_PER_HOUR * Constants.MILLIS_PER_HOUR;
    }

    public static String getTimeZoneOffsetMinutes() {
        TimeZone timeZone = TimeZone.getDefault();
        // getRawOffset leaves out daylight saving, so this is the standard offset, e.g. 28,800,000
        // ms for UTC+8 gives "480", and zones west of UTC give a negative value.
        long offset = timeZone.getRawOffset();
        return String.valueOf(offset / Constants.MILLIS_PER_MINUTE);
    }


}
