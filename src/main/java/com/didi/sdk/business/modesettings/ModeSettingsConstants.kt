/*
 * Holds the listen-mode values, the server error numbers, the names of the calls that set and get
 * the listen mode, and status-bar helpers for the mode settings screen. getApiUrl reads the shared
 * ModeSettings.tracker on every call, so this class keeps no copy of the URL.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity

import com.didi.sdk.tools.utils.StatusBarUtil

import kotlin.jvm.JvmStatic

class ModeSettingsConstants {
    companion object {


        const val LISTEN_MODE_ALL = 1

        const val LISTEN_MODE_INSTANT = 3

        const val DRIVER_ORDER_SETTINGS_PREFER_DISTANCE = "kfdriver_order_settings_prefer_distance"

        /**
         * 看checkLocCache到底失败的时候，是否需要优先检查位置权限
         */
        const val SHOULD_CHECK_LOC_PERMISSION_ON_CACHE_REFRESH_FAIL = false

        @JvmStatic
        fun getApiUrl() = ModeSettings.tracker.apiUrl()

        @JvmStatic
        fun adjustStatusBarStyle(activity: Activity) {
            StatusBarUtil.setStatusBarColor(activity, activity.resources.getColor(R.color.color_white), false)
        }

        @JvmStatic
        fun restoreStatusBarStyle(activity: Activity) {
            // Sets the bar to the platform transparent color and passes true, where
            // adjustStatusBarStyle sets the app white color and passes false.
            StatusBarUtil.setStatusBarColor(activity, activity.resources.getColor(android.R.color.transparent), true)
        }

        /**
         * 设置听单模式接口名
         */
        @JvmStatic
        fun getSetApiName() = "dSetListenMode/index";

        @JvmStatic
        fun getGetApiName() = "dGetListenMode/index";

    }


    /**
     * Nested companion constants are reached as
     * ModeSettingsConstants.ErrorNo.RESPONSE_MODE_SETTINGS_CONFLICT and so on.
     */
    class ErrorNo {
        companion object {
            const val RESPONSE_MODE_SETTINGS_CONFLICT = 114111
            const val RESPONSE_GRAB_ORDER_NUM_IS_ZERO = 22222
        }
    }


}
