/*
 * Gson pull-order response built on the shared network response. end_off_scene and
 * intercept_page_info also appear here, under the same keys BroadOrder uses.
 */
package com.didi.sdk.business.broadorder.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 拉单的返回：订单与收车场景、拦截页信息
 */
class BroadOrderPullResponse : BaseNetResponse() {
    @SerializedName("order")
    @JvmField
    var mBroadOrder: BroadOrder? = null
    @SerializedName("end_off_scene")
    @JvmField
    var mEndOffScene: Int = 0
    @SerializedName("intercept_page_info")
    @JvmField
    var mInterceptPageInfo: String? = null
}
