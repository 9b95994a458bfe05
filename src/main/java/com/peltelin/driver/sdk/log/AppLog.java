/*
 * Process-wide logging front over android.util.Log with one shared instance. The untagged methods
 * write under the fixed TAG, and the tagged methods use the tag the caller passes.
 */
package com.peltelin.driver.sdk.log;

import android.util.Log;

/**
 * 应用日志，输出到logcat
 */
public final class AppLog {

    private static final String TAG = "AppLog";
    private static final AppLog INSTANCE = new AppLog();

    private AppLog() {
    }

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public void debug(String msg) {
        Log.d(TAG, msg);
    }

    /**
     * Writes at info level despite the general name; error() is the error-level counterpart.
     */
    public void log(String msg) {
        Log.i(TAG, msg);
    }

    public void error(String msg) {
        Log.e(TAG, msg);
    }

    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void logWithTag(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * Logs at warning level, and Log.w appends the throwable's stack trace.
     */
    public void warn(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }
}
