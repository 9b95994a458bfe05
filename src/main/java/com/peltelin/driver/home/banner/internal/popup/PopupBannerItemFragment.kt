/*
 * Base popup banner fragment that forwards close requests and banner clicks to a registered
 * ChildBannerEventListener and tracks shows and clicks. Subclasses supply the banner data through
 * getData. close and a banner click both pass that data to onClose, and a click is tracked first.
 * Without a registered listener, the close calls do nothing.
 */
package com.peltelin.driver.home.banner.internal.popup

import com.didi.sdk.foundation.hybrid.view.HybridFragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem
import com.peltelin.driver.util.HomeTracker

/**
 * 弹窗广告
 */
abstract class PopupBannerItemFragment : HybridFragment() {
    private var mEventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        mEventListener = listener
    }

    abstract fun getData(): PopupBannerItem.Data

    fun close() {
        mEventListener?.onClose(getData())
    }

    internal fun closeAll() {
        mEventListener?.closeAll()
    }

    protected fun onClickBanner() {
        HomeTracker.trackClick("", getData().trackingData)
        mEventListener?.onClose(getData())
    }

    override fun onResume() {
        super.onResume()
        HomeTracker.trackShow("", getData().trackingData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
