/*
 * Network calls for the home popup banner: fetching the banner list, sending show and click
 * actions to one report endpoint, and firing third-party tracking URLs. Banner and report calls go
 * through NetRequest. Tracking URLs are opened with plain HttpURLConnection on a single background
 * thread, one after another.
 */
package com.peltelin.driver.splash.api

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.reflect.TypeToken
import com.peltelin.driver.sdk.log.AppLog
import com.peltelin.driver.splash.model.BannerResponse
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 首页弹窗的接口：请求弹窗、上报点击与展示、发送第三方监测
 */
object SplashApi {

    const val API_POPUP_BANNER = "dGetPopupBanner"
    const val API_POPUP_REPORT = "dReportPopup"

    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun requestPopupBanner(callback: NetRequestCallback<ArrayList<BannerResponse.Data>>) {
        // The anonymous TypeToken keeps the generic element type, so Gson parses the reply as a
        // list of BannerResponse.Data instead of raw maps.
        NetRequest.get(API_POPUP_BANNER, emptyMap(), object : TypeToken<ArrayList<BannerResponse.Data>>() {}.type, callback)
    }

    @JvmStatic
    fun reportClick(id: String?) {
        report(id, "click")
    }

    @JvmStatic
    fun reportPopupShow(id: String?) {
        report(id, "show")
    }

    private fun report(id: String?, action: String) {
        // Success is ignored and failure is only logged. A null id is put into the parameter map
        // as it is.
        NetRequest.get(API_POPUP_REPORT, mapOf("id" to id, "action" to action), Any::class.java,
            object : NetRequestCallback<Any> {
                override fun onReceiveResponse(id: String?, response: Any?) {}

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    AppLog.getInstance().log("popup $action report failed: ${response.errmsg}")
                }
            })
    }

    /**
     * 依次请求每个监测地址，结果不处理
     */
    @JvmStatic
    fun sendTracking(urls: List<String>?) {
        urls?.forEach { url ->
            executor.execute {
                try {
                    val connection = URL(url).openConnection() as HttpURLConnection
                    // Reading the status code is what sends the request and waits for the reply;
                    // the body is never read.
                    connection.responseCode
                    connection.disconnect()
                } catch (e: Exception) {
                    AppLog.getInstance().log("tracking $url failed: $e")
                }
            }
        }
    }
}
