/*
 * Supplies rows for the advantage list: each row inflates the advantage list item layout and wraps
 * it in an AdvantageItemViewHolder, which finds and fills the views.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.LayoutInflater
import android.view.ViewGroup
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

internal class AdvantageListAdapter : com.didi.sdk.tools.widgets.adapterview.BaseAdapter<OrderSelectorDisableInfo.AdvantageInfo.Item>() {

    override fun createViewHolder(position: Int, parent: ViewGroup?): com.didi.sdk.tools.widgets.adapterview.BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item> {
        // Passing false keeps the row out of the parent, which only lends its layout params.
        return AdvantageItemViewHolder(LayoutInflater.from(parent?.context)
                .inflate(R.layout.layout_order_selector_advantage_list_item, parent, false))
    }

}
