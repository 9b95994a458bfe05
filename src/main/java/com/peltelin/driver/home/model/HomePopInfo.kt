/*
 * Gson model for home popup info, which carries the heat-map entry.
 */
package com.peltelin.driver.home.model

import com.google.gson.annotations.SerializedName

/**
 * 首页弹出信息
 */
class HomePopInfo {
    @SerializedName("hot_map_info")
    var hotMapInfo: HotMapInfo? = null

    /**
     * 热力图入口，isOpen 为1时打开
     */
    class HotMapInfo {
        @SerializedName("is_open")
        var isOpen: Int = 0
        @SerializedName("url")
        var url: String? = null
    }
}
