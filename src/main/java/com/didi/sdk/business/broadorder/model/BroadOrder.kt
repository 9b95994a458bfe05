/*
 * Gson model of a broadcast order: its id, whether it came from the order selector, and the
 * end-off scene and intercept-page fields.
 */
package com.didi.sdk.business.broadorder.model

import com.google.gson.annotations.SerializedName

/**
 * 播报的订单
 */
class BroadOrder {
    @SerializedName("oid")
    var oid: String? = null
    @SerializedName("from_hh_order_selector")
    var isFromHhOrderSelector: Boolean = false
    // 收车场景
    @SerializedName("end_off_scene")
    @JvmField
    var mEndOffScene: Int = 0
    // 拦截页信息
    @SerializedName("intercept_page_info")
    @JvmField
    var mInterceptPageInfo: String? = null
}
