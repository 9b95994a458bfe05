/*
 * Opens the POI search activity and sets up the distance check used when a place is picked.
 * startPoiSearch wraps the caller's filter in a validator and builds a DistanceChecker from it,
 * the request code and the current location. It registers a lifecycle callback holding that
 * checker before launching the search activity. When a place is picked, checkDistance shows
 * loading and asks DistanceCheck for the distance, and SugPoiDistanceCallback gets the result.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import android.content.Context
import com.didi.map.sdk.sharetrack.DistanceCheck
import com.didi.map.sug.business.callback.DistanceCheckCallback
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.model.CheckDistanceModel
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapServiceProvider
import com.peltelin.driver.config.AppSettings

/**
 * POI搜索：打开搜索页，选点时的距离检查
 */
object SugPoiSearchManager {

    interface DistanceValidator {
        fun isValid(context: Context, distance: Int, param: Any?): Boolean
    }

    /**
     * 距离检查：起点、检查参数与判断是否有效
     */
    open class DistanceChecker(
        private val validator: DistanceValidator?,
        private val param: Any?,
        private val origin: String?
    ) : CheckDistanceModel() {
        fun distanceValidator(): DistanceValidator? = validator
        fun checkParam(): Any? = param
        fun origin(): String? = origin

        /**
         * 搜索页点选地点时：显示加载框，由地图计算起点到地点的距离，结果交给 SugPoiDistanceCallback
         */
        override fun checkDistance(context: Context, poi: POI, callback: DistanceCheckCallback) {
            // Shown before the check starts; this method does not hide it.
            DialogServiceManager.getInstance().showLoading()
            DistanceCheck.check(origin, poi.lat, poi.lng, SugPoiDistanceCallback(null, this, poi, callback, context))
        }
    }

    /**
     * 打开搜索页：点选的地点距司机当前位置的距离被 filter 过滤时不能选（过滤参数为 requestCode）
     */
    fun startPoiSearch(activity: Activity, requestCode: Int, filter: MapServiceProvider.DistanceFilter) {
        val validator = object : DistanceValidator {
            override fun isValid(context: Context, distance: Int, param: Any?): Boolean =
                !filter.onFilterDistance(context, distance, param as Int)
        }
        // The origin is the location at the moment the search opens and does not follow later
        // movement.
        val checker = DistanceChecker(validator, requestCode, LocationService.getInstance().getLocation())
        // Registered before the search activity starts, so the callback is in place when that
        // activity is created.
        activity.application.registerActivityLifecycleCallbacks(SugSearchDistanceInjector(activity.application, checker))
        SugSearchActivity.startForResult(activity, requestCode, SugPoiDriverInfo.buildMapRouterDriverInfo(null),
            AppSettings.get().optString("sug_search_url"))
    }
}
