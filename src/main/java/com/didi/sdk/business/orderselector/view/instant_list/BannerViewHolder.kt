/*
 * Binds a banner row by casting the holder's view to the banner widget and passing it the item's
 * banners.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.View
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView

class BannerViewHolder(val view: View): BaseRecyclerViewHolder(view) {
    /**
     * Ignores position and listener; the view must be an OrderSelectorBannerView or the cast
     * throws.
     */
    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        (view as OrderSelectorBannerView).setData(itemData.banners)
    }
}
