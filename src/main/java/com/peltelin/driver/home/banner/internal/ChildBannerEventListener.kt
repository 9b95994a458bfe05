package com.peltelin.driver.home.banner.internal

import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * Child banner event listener interface
 */
interface ChildBannerEventListener {

    /**
     * Closes every popup rather than a single banner.
     */
    fun closeAll()

    fun onClose(data: PopupBannerItem.Data)
}
