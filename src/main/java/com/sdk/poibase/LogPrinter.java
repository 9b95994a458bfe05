/*
 * Gates POI logging on two static switches. enabled allows info, warn, error and throwable output,
 * while verbose and debug also need debug to be set. setLogFile installs PoiLogger's file sink, or
 * clears it when given null.
 */
package com.sdk.poibase;

import android.util.Log;

import java.io.File;

/**
 * POI模块的日志输出：开启时输出到logcat，调试时按级别 verbose 起输出
 */
final class LogPrinter {

    /**
     * Both flags start false, so nothing prints until setEnabled(true) is called.
     */
    private static boolean debug;
    private static boolean enabled;

    private LogPrinter() {
    }

    static void setDebug(boolean value) {
        debug = value;
    }

    static void setEnabled(boolean value) {
        enabled = value;
    }

    static void setLogFile(File file) {
        PoiLogger.sink = file == null ? null : new FileLogSink(file);
    }

    static void verbose(String tag, String msg) {
        if (enabled && debug) {
            Log.v(tag, msg);
        }
    }

    static void debug(String tag, String msg) {
        if (enabled && debug) {
            Log.d(tag, msg);
        }
    }

    static void info(String tag, String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    static void warn(String tag, String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    static void printThrowable(String tag, Throwable tr, String msg) {
        if (enabled) {
            // Logs the throwable with its stack trace at info level, not at error level.
            Log.i(tag, msg, tr);
        }
    }
}
