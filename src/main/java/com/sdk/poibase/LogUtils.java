/*
 * Formats with String.format and passes the result to PoiLogger.logDebug. Formatting always runs
 * first, so a bad format string throws even when debug output is off.
 */
package com.sdk.poibase;

/**
 * 格式化日志
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void printf(String tag, String format, Object... args) {
        PoiLogger.logDebug(tag, String.format(format, args));
    }
}
