/*
 * Home-page data loader. request builds a RequestHandler: if no handler is current, it becomes
 * current and starts; otherwise it replaces any queued pending handler. A handler first resolves
 * the city. Once its status reaches the city-ready value, it fires the page, popup-info and
 * reverse-geocode requests and reports after all three finish. A successful page is left with the
 * pending handler for reuse.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.home.model.HomePopInfo
import com.peltelin.driver.sdk.util.CityIdUtil
import java.util.concurrent.atomic.AtomicInteger

/**
 * 首页数据：一次只进行一个请求，进行中再来的请求排队（只留最新一个），前一个结束后开始，
 * 并直接复用前一个请求成功取得的页面
 */
object HomeRepository {

    const val API_HOME_PAGE = "dGetHomePage"
    const val API_HOME_POP_INFO = "dGetHomePopInfo"

    // 城市这一步完成，开始请求页面
    private const val STATUS_CITY_READY = 8

    @JvmStatic
    var handler: RequestHandler? = null

    @JvmStatic
    var pendingHandler: RequestHandler? = null

    private val reuseCounter = AtomicInteger()

    interface Callback {
        fun onRequestFinish(homePageInfo: HomePageInfo)
    }

    fun request(callback: Callback?) {
        val h = RequestHandler(HomePageCallback(callback))
        if (handler == null) {
            handler = h
            h.start()
        } else {
            // Overwrites any earlier pending handler, so only the latest queued request survives.
            pendingHandler = h
        }
    }

    class PerformRequestCallback(val handler: RequestHandler)

    /**
     * 一次首页请求：先取城市，再请求首页、弹出信息与位置信息，三者都结束后回调
     */
    class RequestHandler(private val callback: Callback) {

        private val pageInfo = HomePageInfo()
        /**
         * Count of outstanding sub-requests, set to 3 when the page requests begin.
         */
        private var remaining = 0
        // 排队期间前一个请求取得的页面，开始时直接复用
        private var pendingPage: HomePageInfo? = null

        fun getPageInfo(): HomePageInfo = pageInfo

        /**
         * 城市这一步的结果：可复用的页面（直接结束本次请求），或 Unit
         */
        var value: Any? = null
            set(v) {
                field = v
                if (v is HomePageInfo) {
                    // Assigning a HomePageInfo ends this request at once through the callback; any
                    // other value is only stored.
                    callback.onRequestFinish(v)
                }
            }

        var status = 0
            set(v) {
                field = v
                if (v == STATUS_CITY_READY) {
                    // Any status other than the city-ready value is only stored.
                    requestPage()
                }
            }

        fun findPending(): HomePageInfo? = pendingPage

        fun counter(): AtomicInteger = reuseCounter

        fun start() {
            CityIdUtil.getCityId(CityIdCallback(PerformRequestCallback(this)))
        }

        private fun requestPage() {
            // Set before any request goes out, so a callback that arrives early counts down from
            // 3.
            remaining = 3
            val done: (Any?) -> Unit = { finishOne() }
            NetRequest.get(API_HOME_PAGE, emptyMap(), HomePageInfo::class.java,
                InnerCallback<HomePageInfo>({ pageInfo.header = it.header; finishOne() },
                    { pageInfo.isFailed = true; finishOne() }))
            NetRequest.get(API_HOME_POP_INFO, emptyMap(), HomePopInfo::class.java, HotMapInfoCallback(this, done, done))
            NetRequest.get(CityIdUtil.API_GEO_REVERSE, emptyMap(), CityIdUtil.NGeoReverseResponse::class.java,
                LocInfoCallback(this, done, done))
        }

        private fun finishOne() {
            // Three finishes take the count from 3 to 2 to 1 to 0; the callback fires on the last
            // one only.
            if (--remaining == 0) {
                if (!pageInfo.isFailed) {
                    // Only a page that did not fail is handed to the queued handler.
                    pendingHandler?.pendingPage = pageInfo
                }
                callback.onRequestFinish(pageInfo)
            }
        }
    }

    /**
     * 请求回调：先交给可覆盖的 onResponseSuccess / onResponseError / onFail，再交给成功或失败处理
     */
    open class InnerCallback<T>(
        private val successHandler: (T) -> Unit,
        private val failureHandler: (BaseNetResponse) -> Unit
    ) : NetRequestCallback<T> {

        open fun onResponseSuccess(response: T) {}

        open fun onResponseError(response: T?) {}

        open fun onFail(response: BaseNetResponse?) {}

        override fun onReceiveResponse(id: String?, response: T?) {
            // A null body is treated as a failure and reaches the failure handler as a new empty
            // BaseNetResponse.
            if (response == null) {
                onResponseError(null)
                failureHandler(BaseNetResponse())
            } else {
                onResponseSuccess(response)
                successHandler(response)
            }
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse) {
            // The overridable hook runs before the failure handler in both failure paths.
            onFail(response)
            failureHandler(response)
        }
    }
}
