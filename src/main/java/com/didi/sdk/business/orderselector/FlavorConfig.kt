/*
 * Supplies the tab list for this flavor, which holds only the HH_SELECTOR tab.
 */
package com.didi.sdk.business.orderselector

import com.didi.sdk.business.orderselector.constants.OrderTabType

class FlavorConfig {
    companion object {
        fun getTabs() = listOf(OrderTabType.HH_SELECTOR)
    }
}
