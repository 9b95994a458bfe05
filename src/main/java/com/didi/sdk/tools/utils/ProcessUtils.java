/*
 * Reports whether the app's main process is in the foreground by scanning the processes that
 * ActivityManager lists. The main process is the one whose name equals the package name, and only
 * that process's importance is checked.
 */
package com.didi.sdk.tools.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public final class ProcessUtils {

    private ProcessUtils() {
    }

    public static final class AppState {

        private AppState() {
        }

        /**
         * 应用主进程是否在前台
         */
        public static boolean isAppOnForeground(Context context) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // A missing ActivityManager, a null process list, or no process with that name all end
            // in false.
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (context.getPackageName().equals(process.processName)) {
                        return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
            return false;
        }
    }
}
