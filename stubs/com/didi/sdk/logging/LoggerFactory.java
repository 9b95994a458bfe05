package com.didi.sdk.logging;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the logging SDK (file logs and their upload server are not part of this build):
 * init starts the logger with the config and writes its start line, with the app version, the
 * channel and the uid and phone its suppliers give, to logcat when logcat is enabled.
 */
public final class LoggerFactory {

    static final String TAG = "LoggerFactory";

    private LoggerFactory() {
    }

    public static void init(Context context, LoggerConfig config) {
        if (config.logcatEnabled) {
            Log.i(TAG, "logger started: version=" + config.appVersion + ", channel=" + config.channel
                    + ", uid=" + config.uidSupplier.get() + ", phone=" + config.phoneSupplier.get());
        }
    }
}
