/*
 * Gson model for the listen-mode settings. Either field of data may be absent, and DestView treats
 * null as no destination and no options.
 */
package com.didi.sdk.business.modesettings.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * 听单模式：顺路目的地与过滤设置
 */
class ListenModeResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        @SerializedName("dest")
        var dest: com.didi.sdk.business.api.MapServiceProvider.Poi? = null
        @SerializedName("filter_order")
        var filterOrder: List<RealItems.IsDirect>? = null
    }
}
