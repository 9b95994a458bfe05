/*
 * Passes child banner events to the pager adapter's Boolean callback: a single close sends false
 * and close-all sends true, and the closed item's data is not forwarded.
 */
package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Event listener adapter for popup banner pager adapter
 */
class PopupBannerEventListener(private val adapter: PopupBannerPagerAdapter) : ChildBannerEventListener {
    override fun onClose(data: PopupBannerItem.Data) {
        adapter.callback(false)
    }

    override fun closeAll() {
        adapter.callback(true)
    }
}
