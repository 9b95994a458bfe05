/*
 * Pager adapter that creates one popup page per item: H5 items become web pages, all others become
 * image pages, and each page is wired to a listener built on this adapter. Only the current page
 * is resumed.
 */
package com.peltelin.driver.home.banner.internal

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.peltelin.driver.home.banner.internal.popup.CustomWidthPopupWebViewFragment
import com.peltelin.driver.home.banner.internal.popup.ImageFragment
import com.peltelin.driver.home.banner.model.PopupBannerItem

/**
 * 弹窗的各页：网页或图片；页内关闭时 callback(false)，全部关闭时 callback(true)
 */
class PopupBannerPagerAdapter(
    fm: FragmentManager,
    private val list: List<PopupBannerItem.Data>,
    val callback: (Boolean) -> Unit
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Fragment {
        val data = list[position]
        // A new listener is attached each time a page is created, so pages the state adapter
        // rebuilds are wired again.
        val listener = PopupBannerEventListener(this)
        return if (data.type == PopupBannerItem.Data.TYPE_H5) {
            CustomWidthPopupWebViewFragment.newInstance(data).also { it.registerEventListener(listener) }
        } else {
            ImageFragment.newInstance(data).also { it.registerEventListener(listener) }
        }
    }
}
