/*
 * Gson model for the home page response, plus fields that are set from other sources and a failure
 * flag.
 */
package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName
import com.peltelin.driver.sdk.util.CityIdUtil

/**
 * 首页数据：头部信息来自首页接口，热力图与位置信息来自各自的接口；请求失败时 isFailed 为 true
 */
class HomePageInfo {
    @SerializedName("header")
    var header: HeaderInfo? = null
    /**
     * These have no SerializedName, so Gson would match them by their field names.
     */
    var hotMapInfo: HomePopInfo.HotMapInfo? = null
    var locInfo: CityIdUtil.NGeoReverseResponse.Data? = null
    /**
     * Defaults to false, so a parsed response counts as successful unless this is set.
     */
    var isFailed = false

    /**
     * 首页头部：标题与副标题
     */
    data class HeaderInfo(
        @SerializedName("title") val title: String? = null,
        @SerializedName("sub_title") val subTitle: String? = null
    )
}
