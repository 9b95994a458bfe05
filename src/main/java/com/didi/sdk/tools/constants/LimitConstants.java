/*
 * Shared numeric constants for time conversion, byte sizes, rotation angles and list limits; the
 * millisecond values build on one another, so changing a base unit changes the values derived from
 * it.
 */
package com.didi.sdk.tools.constants;

/**
 * 数值常量：时间换算、容量与角度等。
 */
public interface LimitConstants {
    int MINUTES_PER_HOUR = 60;
    int HOURS_PER_DAY = 24;
    int SECONDS_PER_MINUTE = 60;
    long MILLIS_PER_SECOND = 1000L;
    /**
     * Computed in long arithmetic: 60 * 1000 gives 60000 per minute, 60 * 60000 gives 3600000 per
     * hour, and 24 * 3600000 gives 86400000 per day.
     */
    long MILLIS_PER_MINUTE = SECONDS_PER_MINUTE * MILLIS_PER_SECOND;
    long MILLIS_PER_HOUR = MINUTES_PER_HOUR * MILLIS_PER_MINUTE;
    long MILLIS_PER_DAY = HOURS_PER_DAY * MILLIS_PER_HOUR;

    int BYTES_PER_KB = 1024;
    int MAX_CACHE_BYTES = 1048576;
    long MAX_STORAGE_BYTES = 1099511627776L;
    long MAX_FILE_BYTES = 1073741824L;

    int RIGHT_ANGLE_DEGREES = 90;
    int HALF_TURN_DEGREES = 180;
    int THREE_QUARTER_TURN_DEGREES = 270;
    int FULL_TURN_DEGREES = 360;
    int MAX_AGE_HOURS = 24;
    int SHORT_LIST_SIZE = 16;
    int SMALL_LIST_LIMIT = 32;
    int BITS_PER_BYTE = 8;
    int THOUSAND = 1000;
    int MILLIS_SCALE = 1000;
}
