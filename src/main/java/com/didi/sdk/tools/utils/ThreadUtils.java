package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;

public final class ThreadUtils {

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
}
