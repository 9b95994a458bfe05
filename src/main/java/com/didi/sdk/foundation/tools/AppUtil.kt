/*
 * Brings the app's task to the foreground by taking the top activity from SpiDepsApi and asking
 * ActivityManager to move that activity's task to the front. bringAppForegroundIfNot checks
 * foreground state first and passes the app context to the overload that takes a context; the
 * no-argument overload does the same move but logs through SpiDepsApi instead of Logger.
 */
package com.didi.sdk.foundation.tools

import android.app.ActivityManager
import android.content.Context
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.ProcessUtils

class AppUtil {
    companion object {
        /**
         * 将进程切回前台
         */
        @JvmStatic
        fun bringAppForegroundIfNot() {
            val context = SpiDepsApi.getAppContext()

            if (!ProcessUtils.AppState.isAppOnForeground(context)) {
                bringActivityToFront(context)
            }
        }

        @JvmStatic
        fun bringActivityToFront(context: Context) {
            // With no top activity there is no task id to move, so it only logs a warning and
            // returns.
            val topActivity = SpiDepsApi.getTopActivity() ?: run {

                Logger.getInstance().w("bringActivityToFront fail")
                return
            }

            try {
                val activityManager = context.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // MOVE_TASK_WITH_HOME also brings the home activity along, placed directly behind
                // the task.
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)
            } catch (ex: Exception) {

                // Any exception from the lookup, cast or move is logged and swallowed, so callers
                // never see a failure.
                Logger.getInstance().e("AppUtil", "failed to bringActivityToFront. ", ex)
            }
        }

        @JvmStatic
        fun bringActivityToFront() {
            val topActivity = SpiDepsApi.getTopActivity() ?: run {
                SpiDepsApi.log("bringActivityToFront fail")
                return
            }
            try {
                val activityManager = SpiDepsApi.getAppContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                activityManager.moveTaskToFront(topActivity.taskId, ActivityManager.MOVE_TASK_WITH_HOME)

            } catch (ex: Exception) {

                SpiDepsApi.log("AppUtil failed to bringActivityToFront. ", ex)
            }
        }
    }

}
