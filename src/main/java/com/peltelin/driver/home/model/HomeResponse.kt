/*
 * Generic network response that adds a nullable payload, read from the JSON "data" field.
 */
package com.peltelin.driver.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 网络请求数据通用结构
 */
open class HomeResponse<T>: BaseNetResponse() {
    @SerializedName("data") @JvmField
    var data: T? = null
}
