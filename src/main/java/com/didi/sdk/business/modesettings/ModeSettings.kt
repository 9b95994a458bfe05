/*
 * Gives the mode-settings screens one object for reaching app services. Its Tracker sends events
 * through Omega and reads the driver API base URL. It also provides the app Context, dialog
 * display, conversion of a search result into a map Poi, and error logging with a fixed prefix.
 * Each call goes to the shared service instance at call time, so nothing is cached here.
 */
package com.didi.sdk.business.modesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.MapServiceProvider
import com.didi.sdk.business.api.Omega
import com.didi.sdk.business.api.RequestEnvService

/**
 * 听单模式设置模块的依赖：埋点、Context、对话框、选点结果与日志
 */
object ModeSettings {

    val tracker = Tracker()

    class Tracker {
        fun apiUrl(): String = RequestEnvService.getInstance().apiV1DriverUrl

        fun track(event: String, params: Map<String, String> = emptyMap()) {
            Omega.getInstance().trackEvent(event, params)
        }

        fun trackPage(pageType: String) {
            // All page views share one event name, and the page type travels in the page
            // parameter.
            track("kf_orderFilter_page_sw", mapOf("page" to pageType))
        }
    }

    fun getContext(): Context = ContextProviderService.getInstance().appContext

    fun showDialog(context: Context?, info: DialogServiceProvider.DialogInfo) {
        // Uses the given context when it is an Activity and otherwise the current activity. When
        // neither exists, the dialog is skipped without any error.
        val activity = context as? Activity ?: ContextProviderService.getInstance().currentActivity ?: return
        DialogServiceManager.getInstance().showDialog(activity, info, null)
    }

    /**
     * 选点搜索页返回的地点
     */
    fun getPoi(data: Intent): MapServiceProvider.Poi? {
        @Suppress("DEPRECATION")
        val poi = data.getSerializableExtra(SugSearchActivity.EXTRA_POI) as? POI ?: return null
        return MapServiceProvider.Poi().apply {
            name = poi.name
            latitude = poi.lat
            longitude = poi.lng
        }
    }

    fun logError(msg: String?) {
        Logger.getInstance().error("ModeSettings: $msg")
    }
}
