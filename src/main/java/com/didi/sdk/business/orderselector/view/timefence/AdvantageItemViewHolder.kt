/*
 * Binds one advantage item into a list row: onCreateView looks up the icon and title views once,
 * and bindTo fills them from the item, passing its icon URL to loadImage along with a default
 * round drawable.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.view.View
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.tools.widgets.KfTextView
import com.didi.sdk.tools.widgets.NetImageView

internal class AdvantageItemViewHolder(val itemView: View) :
        com.didi.sdk.tools.widgets.adapterview.BaseViewHolder<OrderSelectorDisableInfo.AdvantageInfo.Item>(itemView) {

    private var iconView: NetImageView? = null
    private var titleView: KfTextView? = null

    override fun onCreateView(itemView: View?) {
        iconView = itemView?.findViewById(R.id.icon)
        titleView = itemView?.findViewById(R.id.title)
    }

    override fun bindTo(data: OrderSelectorDisableInfo.AdvantageInfo.Item?) {
        // A null item leaves the row's earlier title and icon in place.
        if (data != null) {
            titleView?.text = data.title
            iconView?.let {
                it.loadImage(data.iconUrl, R.drawable.ic_bg_default_round)
            }
        }
    }

}
