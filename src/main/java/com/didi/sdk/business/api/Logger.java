/*
 * Thin wrapper over android.util.Log. Methods without a tag parameter log under the fixed tag
 * "Logger", and the others pass the caller's tag through.
 */
package com.didi.sdk.business.api;

import android.util.Log;

/**
 * SDK日志，输出到logcat
 */
public final class Logger {

    private static final String TAG = "Logger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    public void info(String msg) {
        Log.i(TAG, msg);
    }

    public void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void debug(String msg) {
        // Only debug wraps the message in String.valueOf, so here a null message is logged as the
        // text "null"; the other methods pass msg unchanged.
        Log.d(TAG, String.valueOf(msg));
    }

    public void w(String msg) {
        Log.w(TAG, msg);
    }

    public void warning(String msg, Throwable tr) {
        Log.w(TAG, msg, tr);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void error(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }

    public void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
