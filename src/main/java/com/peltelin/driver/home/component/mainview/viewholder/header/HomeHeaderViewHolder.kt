/*
 * Binds the home list's header row by handing adapter data to a HomeHeaderContainerView that is
 * built in code. Full binds go through bind and payload updates through bindPartial, both
 * delegated to that container.
 */
package com.peltelin.driver.home.component.mainview.viewholder.header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.api.AppInfoService
import com.peltelin.driver.home.component.mainview.HomeListAdapter.AbsViewHolder
import com.peltelin.driver.home.component.mainview.HomeListAdapter.ItemData
import com.peltelin.driver.home.component.mainview.widgets.header.HomeHeaderContainerView
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 首页的header展示模块
 */
class HomeHeaderViewHolder(itemView: View) : AbsViewHolder(itemView) {

    /**
     * The cast assumes itemView came from build; any other view type throws ClassCastException
     * when the holder is constructed.
     */
    private val headerContainer = itemView as HomeHeaderContainerView

    override fun bind(itemData: ItemData, position: Int) {
        // Only type 0 items that carry HeaderInfo are bound; anything else is silently ignored in
        // release builds.
        if (itemData.type == 0 && itemData.data is HomePageInfo.HeaderInfo) {
            headerContainer.bind(itemData.data as HomePageInfo.HeaderInfo)
        } else {
            if (AppInfoService.getInstance().isDebug()) {
                // error() throws IllegalStateException, so in debug a type 3 item crashes with
                // "The type(3) mismatch, expect type is 0".
                error("The type(${itemData.type}) mismatch, expect type is 0")
            }
        }
    }

    override fun bindPartial(payloads: Map<String, Any>) {
        headerContainer.bindPartial(payloads)
    }

    companion object {
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeHeaderViewHolder {
            // The view is created from the parent's context rather than inflated, and it is not
            // added to root.
            val view = HomeHeaderContainerView(root.context)
            return HomeHeaderViewHolder(view)
        }
    }
}
