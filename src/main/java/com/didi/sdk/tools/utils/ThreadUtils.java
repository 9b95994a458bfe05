/*
 * Runs work on the main thread through one shared Handler, and stores long values in a private
 * preferences file opened from the app context.
 */
package com.didi.sdk.tools.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.ContextProviderService;

public final class ThreadUtils {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the main
     * thread.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ThreadUtils() {
    }

    /**
     * 在UI线程执行：当前已在UI线程时立即执行，否则投递到主线程
     */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN_HANDLER.post(runnable);
        }
    }

    /**
     * 投递到主线程执行
     */
    public static void runOnMainThread(Runnable runnable) {
        // Unlike runOnUiThread, this always posts, so a call made on the main thread runs only
        // after the current message finishes.
        MAIN_HANDLER.post(runnable);
    }

    /**
     * 保存一个数值，文件 driver_sdk_values
     */
    public static void putValue(String key, long value) {
        // apply updates the in-memory preferences at once and writes the file in the background.
        ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences(VALUES_FILE, Context.MODE_PRIVATE).edit().putLong(key, value).apply();
    }

    public static final String VALUES_FILE = "driver_sdk_values";
}
