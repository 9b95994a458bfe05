/*
 * Thin helpers over the TimeUtils clock and StringUtil.isEmpty.
 */
package com.peltelin.driver.sdk.util;

public final class ValueUtils {

    private ValueUtils() {
    }

    /**
     * 给定时间点（ms）是否已过去
     */
    public static boolean isExpired(long timeMillis) {
        // The comparison is strict, so a time equal to the current moment is not yet expired.
        return TimeUtils.getCurrentMillis() > timeMillis;
    }

    public static boolean isEmpty(String value) {
        return StringUtil.isEmpty(value);
    }
}
