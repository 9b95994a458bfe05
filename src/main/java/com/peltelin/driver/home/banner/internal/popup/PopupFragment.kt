/*
 * Base for non-web popup pages: close reports this page's data to the registered listener, and
 * closeAll forwards to it. Before a listener is registered, both do nothing.
 */
package com.peltelin.driver.home.banner.internal.popup

import androidx.fragment.app.Fragment
import com.peltelin.driver.home.banner.internal.ChildBannerEventListener
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * 弹窗中的一页（非网页）
 */
abstract class PopupFragment : Fragment() {

    abstract val data: PopupBannerItem.Data
    private var eventListener: ChildBannerEventListener? = null

    internal fun registerEventListener(listener: ChildBannerEventListener) {
        eventListener = listener
    }

    fun close() {
        eventListener?.onClose(data)
    }

    fun closeAll() {
        eventListener?.closeAll()
    }
}
