/*
 * A picker sort option read from the JSON fields "type" and "name". Calling resolve fills in
 * missing picker data and records the option's list position.
 */
package com.didi.sdk.business.orderselector.model

import android.text.TextUtils
import com.didi.sdk.tools.utils.ReflectUtils
import com.didi.sdk.view.picker.PickerString
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderSelectorSortType(
        @SerializedName("type")
        var value: Int = 0,
        @SerializedName("name")
        var name: String = "",
        var index: Int = 0
) : PickerString(name), Serializable {

    fun resolve(index: Int): OrderSelectorSortType {
        // Restore the picker's display data from the name when it is missing
        if (TextUtils.isEmpty(getData())) {
            // Writes name into the picker's mData field by reflection, because setting name after
            // construction does not update the picker data.
            ReflectUtils.setFieldValue(this, "mData", this.name)
        }
        this.index = index
        return this
    }
}
