/*
 * Sends log lines to LogPrinter at five levels and, on request, also queues them for a file sink.
 * When the class loads, it sets LogPrinter's debug flag from PoiBaseConfig.debug and its enabled
 * flag from a remote toggle. Calls with saveToFile true go through postLog. postLog builds a
 * timestamped entry on the calling thread and posts it as a LogTask to the main looper, where the
 * entry is written to sink. Nothing is queued unless PoiBaseConfig.debug is true and sink is set.
 */
package com.sdk.poibase;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志打印类
 */
public class PoiLogger {
    /**
     * Posts to the main looper, so every sink write happens on the main thread in posting order.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared across threads; SimpleDateFormat is not thread-safe, so postLog formats under its lock.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("#HH:mm:ss.SSS ", Locale.getDefault());

    /**
     * Package-private and static. While it is null, postLog builds nothing, and LogTask checks it
     * again when it runs.
     */
    static LogSink sink;

    static {
        LogPrinter.setDebug(PoiBaseConfig.debug);

        // 从apollo读取log开关
        boolean enable = com.didichuxing.apollo.sdk.Apollo.getToggle("poibase_log_enable_switch").allow();
        LogPrinter.setEnabled(enable);
    }

    /**
     * 设置log记录到文件
     */
    public static void setLogFile(File logFile) {
        LogPrinter.setLogFile(logFile);
    }

    public static void logInfo(String tag, String msg) {
        logInfo(tag, msg, false);
    }

    public static void logInfo(String tag, String msg, boolean saveToFile) {
        LogPrinter.info(tag, msg);
        if (saveToFile) {
            logToFile(tag, msg);
        }
    }

    public static void logDebug(String tag, String msg) {
        logDebug(tag, msg, false);
    }

    public static void logDebug(String tag, String msg, boolean saveToFile) {
        LogPrinter.debug(tag, msg);
        if (saveToFile) {
            logToFile(tag, msg);
        }
    }

    public static void logWarn(String tag, String msg) {
        logWarn(tag, msg, false);
    }

    public static void logWarn(String tag, String msg, boolean saveToFile) {
        LogPrinter.warn(tag, msg);
        if (saveToFile) {
            logToFile(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        logError(tag, msg, false);
    }

    public static void logError(String tag, String msg, boolean saveToFile) {
        LogPrinter.error(tag, msg);
        if (saveToFile) {
            logToFile(tag, msg);
        }
    }

    public static void logVerbose(String tag, String msg) {
        logVerbose(tag, msg, false);
    }

    public static void logVerbose(String tag, String msg, boolean saveToFile) {
        LogPrinter.verbose(tag, msg);
        if (saveToFile) {
            logToFile(tag, msg);
        }
    }

    public static void logInfo(String tag, String msg, Throwable tr) {
        logInfo(tag, msg, tr, false);
    }

    /**
     * Unlike the other saveToFile overloads, this one passes the throwable to postLog, so its
     * stack trace reaches the sink too.
     */
    public static void logInfo(String tag, String msg, Throwable tr, boolean saveToFile) {
        LogPrinter.printThrowable(tag, tr, msg);
        if (saveToFile) {
            postLog(tag, msg, tr);
        }
    }

    public static void logToFile(String tag, String msg) {
        postLog(tag, msg, null);
    }

    public static void postLog(String tag, String msg, Throwable tr) {
        if (PoiBaseConfig.debug && sink != null) {
            // Produces e.g. "#14:05:09.123 ", with milliseconds after the seconds.
            String timeStr;
            synchronized (timeFormat) {
                timeStr = timeFormat.format(new Date());
            }
            // For tag "Map" and msg "ok" this is "[Map] ok\n", so the sink receives "#14:05:09.123
            // [Map] ok\n".
            String tagMsg = new StringBuilder()
                    .append("[").append(tag).append("]").append(" ").append(msg).append("\n")
                    .toString();
            String trMsg = "";
            // Without a throwable the third part stays empty, and LogTask writes only the time and
            // the message.
            if (tr != null) {
                trMsg = new StringBuilder()
                        .append("Throwable").append("=").append(Log.getStackTraceString(tr)).append("\n")
                        .toString();
            }

            mainHandler.post(new LogTask(
                    timeStr,
                    tagMsg,
                    trMsg
            ));
        }
    }

    public interface LogSink {
        void write(CharSequence log);
    }
}
