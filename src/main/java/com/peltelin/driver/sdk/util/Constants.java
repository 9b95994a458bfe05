/*
 * Shared constants for byte masks, radix, time and size unit conversions, angles and the empty
 * string, held as interface fields.
 */
package com.peltelin.driver.sdk.util;

public interface Constants {

    // byte / color masks
    int BITS_PER_BYTE = 8;

    int BYTE_MASK = 0xFF;

    int LOW_BYTE_MASK = 0xFF;

    /**
     * Shifts of 24, 16 and 8 bits give 0xFF000000, 0x00FF0000 and 0x0000FF00, the alpha, red and
     * green bytes of a packed ARGB int; the alpha mask is negative as an int.
     */
    int ALPHA_MASK = BYTE_MASK << BITS_PER_BYTE * 3;

    int RED_MASK = BYTE_MASK << BITS_PER_BYTE * 2;

    int GREEN_MASK = BYTE_MASK << BITS_PER_BYTE;

    String APP_PACKAGE_NAME = "com.didi.gf.driver";

    String PROVIDER_SUFFIX = ".provider.DATA_PROVIDER";

    // radix
    int HEXADECIMAL_RADIX = 16;

    // time
    int SECONDS_PER_MINUTE = 60;

    int MINUTES_PER_HOUR = 60;

    int HOURS_PER_DAY = 24;

    // int helper
    int INT_BIT_SIZE = Integer.SIZE;

    // unit convert
    int THOUSAND = 1000;

    int HOUR_OF_DAY_LIMIT = 24;
    /**
     * MILLIS_PER_SECOND is a long, so the chained products below use long arithmetic;
     * MILLIS_PER_SECOND_INT is the int form of the same value.
     */
    long MILLIS_PER_SECOND = 1000L;
    long MILLIS_PER_MINUTE = MILLIS_PER_SECOND * SECONDS_PER_MINUTE;
    long MILLIS_PER_HOUR = MILLIS_PER_MINUTE * MINUTES_PER_HOUR;
    long MILLIS_PER_DAY = MILLIS_PER_HOUR * HOURS_PER_DAY;
    int ONE_KILOBYTE = 1024;
    int ONE_MEGABYTE = ONE_KILOBYTE * ONE_KILOBYTE;
    long ONE_GIGABYTE = (long) ONE_MEGABYTE * ONE_KILOBYTE;
    long ONE_TERABYTE = ONE_GIGABYTE * ONE_KILOBYTE;
    int HALF_TURN_DEGREES = 180;
    int THREE_QUARTER_TURN_DEGREES = 270;
    int FULL_TURN_DEGREES = 360;
    int RIGHT_ANGLE_DEGREES = 90;
    int MILLIS_PER_SECOND_INT = 1000;

    // String helper
    String EMPTY_STRING = "";
}
