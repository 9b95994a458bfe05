/*
 * Pager adapter that keeps two parallel lists, tab types and fragments, built from a tab list
 * through OrderSelectorFragmentFactory. Titles come from tabTypes and pages from fragments, so
 * both lists must stay index-aligned.
 */
package com.didi.sdk.business.orderselector.view

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.didi.sdk.business.orderselector.constants.OrderTabType

@SuppressLint("WrongConstant")
class PagesAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val factory = OrderSelectorFragmentFactory()
    private val tabTypes = mutableListOf<OrderTabType>()
    private val fragments = mutableListOf<Fragment>()

    override fun getPageTitle(position: Int): CharSequence? {
        return getTabTitle(position)
    }

    fun setData(tabs: List<OrderTabType>) {
        // List equality compares elements in order, so an identical tab list keeps the existing
        // fragments.
        if (tabTypes == tabs) {
            return
        }

        tabTypes.clear()
        fragments.clear()

        // Tabs with no fragment are skipped in both lists. For example, [Instant, X, HH_SELECTOR]
        // with X unmapped gives a count of 2, and position 1 is HH_SELECTOR.
        tabs.forEachIndexed { index, elem ->
            factory.create(elem)?.let {
                tabTypes.add(tabs[index])
                fragments.add(it)
            }
        }
    }

    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    fun getTabTitle(position: Int) = tabTypes[position].title

    override fun getItemPosition(obj: Any): Int {
        // 返回 POSITION_NONE，数据刷新时重建所有页面
        return POSITION_NONE
    }
}
