/*
 * Checks and opens the app's notification settings, reading the enabled state from the application
 * context so no activity is needed.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import com.didi.sdk.business.api.ContextProviderService

/**
 * 通知权限
 */
object NotificationHelper {

    @JvmStatic
    fun isNotificationEnabled(): Boolean =
        NotificationManagerCompat.from(ContextProviderService.getInstance().appContext).areNotificationsEnabled()

    /**
     * 打开本应用的系统通知设置；打不开时执行 onFailure
     */
    @JvmStatic
    fun openNotificationSettings(activity: Activity, onFailure: () -> Unit) {
        // The package extra tells the settings screen which app to show.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            onFailure()
        }
    }
}
