/*
 * Namespace for Gson setting-item models; it has no fields of its own.
 */
package com.didi.sdk.business.modesettings.model

import com.google.gson.annotations.SerializedName

/**
 * 设置项
 */
class RealItems {
    /**
     * 顺路程度选项，selected 为1时选中
     */
    class IsDirect {
        @SerializedName("text")
        var text: String? = null
        @SerializedName("selected")
        var selected: Int = 0
    }
}
