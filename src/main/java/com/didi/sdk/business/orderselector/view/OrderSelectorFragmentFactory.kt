/*
 * Maps each order tab type to a creator that builds its fragment. Tab types missing from the map
 * produce no fragment.
 */
package com.didi.sdk.business.orderselector.view

import androidx.fragment.app.Fragment
import com.didi.sdk.business.orderselector.constants.OrderTabType
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderWrapperFragment

class OrderSelectorFragmentFactory {
    /**
     * Every tab type shares one creator, so each call still yields a new fragment per tab.
     */
    private val factories by lazy {
        val creator = object : Creator {
            // The narrowed return type lets create(tabType) return InstantOrderWrapperFragment
            // without a cast.
            override fun create(): InstantOrderWrapperFragment = InstantOrderWrapperFragment()
        }
        mapOf(
            OrderTabType.HH_SELECTOR to creator,
            OrderTabType.Instant to creator,
            OrderTabType.ImmediateReservation to creator
        )
    }

    /**
     * This returns null for any tab type not in the map, and a fresh fragment otherwise.
     */
    fun create(tabType: OrderTabType): InstantOrderWrapperFragment? {
        return factories[tabType]?.create()
    }

    interface Creator {
        fun create(): Fragment
    }
}
