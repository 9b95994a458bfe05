/*
 * Posts runnables to the main thread after a delay through one Handler bound to the main looper,
 * so callers on any thread can use it.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        MAIN_HANDLER.postDelayed(runnable, delayMillis);
    }
}
