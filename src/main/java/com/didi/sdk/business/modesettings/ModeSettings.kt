package com.didi.sdk.business.modesettings

import android.app.Activity
import android.content.Context
import android.content.Intent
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

    // 选点页返回的地点
    const val EXTRA_POI = "extra_poi"

    val tracker = Tracker()

    class Tracker {
        fun apiUrl(): String = RequestEnvService.getInstance().apiV1DriverUrl

        fun track(event: String, params: Map<String, String> = emptyMap()) {
            Omega.getInstance().trackEvent(event, params)
        }

        fun trackPage(pageType: String) {
            track("kf_orderFilter_page_sw", mapOf("page" to pageType))
        }
    }

    fun getContext(): Context = ContextProviderService.getInstance().appContext

    fun showDialog(context: Context?, info: DialogServiceProvider.DialogInfo) {
        val activity = context as? Activity ?: ContextProviderService.getInstance().currentActivity ?: return
        DialogServiceManager.getInstance().showDialog(activity, info, null)
    }

    fun getPoi(data: Intent): MapServiceProvider.Poi? =
        @Suppress("DEPRECATION") (data.getSerializableExtra(EXTRA_POI) as? MapServiceProvider.Poi)

    fun logError(msg: String?) {
        Logger.getInstance().error("ModeSettings: $msg")
    }
}
