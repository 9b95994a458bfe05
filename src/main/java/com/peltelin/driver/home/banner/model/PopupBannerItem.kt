/*
 * Gson-mapped model for one page of a popup. Data is Serializable, so it can be stored in a
 * Bundle, which is where PopupWebViewFragment reads it back under KEY_DATA.
 */
package com.peltelin.driver.home.banner.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 弹窗中的一页
 */
class PopupBannerItem {

    /**
     * 一页的内容：type 为 "h5" 时是网页（url 为网页地址），否则是图片（url 为图片地址）；
     * ratio 为高与宽之比；linkUrl 为点击打开的链接
     */
    open class Data : Serializable {
        @SerializedName("id")
        var id: String? = null
        @SerializedName("banner_id")
        var bannerId: String? = null
        @SerializedName("type")
        var type: String? = null
        @SerializedName("url")
        var url: String? = null
        @SerializedName("ratio")
        var ratio: Float = 1f
        @SerializedName("link_url")
        var linkUrl: String? = null
        @SerializedName("tracking_data")
        var trackingData: String? = null
        @SerializedName("click_tracking")
        var clickTracking: List<String>? = null
        @SerializedName("impression_tracking")
        var impressionTracking: List<String>? = null

        fun trackId(): String? = trackingData

        fun reportId(): String? = id

        fun linkUrl(): String? = linkUrl

        /**
         * Returns an empty string instead of null when url is absent, so callers always get a
         * non-null address.
         */
        fun pageUrl(): String = url ?: ""

        companion object {
            /**
             * The type field is compared against this value to tell a web page from an image page.
             */
            const val TYPE_H5 = "h5"
        }
    }
}
