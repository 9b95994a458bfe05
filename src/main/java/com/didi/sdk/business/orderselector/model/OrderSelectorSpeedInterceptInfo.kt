/*
 * Gson model holding only the text shown when speed blocks the selector.
 */
package com.didi.sdk.business.orderselector.model

import com.google.gson.annotations.SerializedName

/**
 * 车速拦截的提示
 */
class OrderSelectorSpeedInterceptInfo {
    @SerializedName("text")
    var text: String? = null
}
