package com.didi.sdk.foundation.map

import android.content.Context
import com.didi.map.sug.business.model.CheckDistanceModel

/**
 * POI搜索：选点时的距离检查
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
    }
}
