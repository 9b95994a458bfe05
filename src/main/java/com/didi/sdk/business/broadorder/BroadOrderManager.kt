/*
 * One shared manager keeps the last broadcast order in a plain cache. It reads the proxy's enabled
 * flag on every isActive access and hands a non-null order to the flavor manager to be shown
 * again.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * 订单播报：听单打开时有效；保存最近播报的订单，恢复时重新显示
 */
class BroadOrderManager private constructor() {

    /**
     * 最近播报的订单
     */
    class OrderCache {
        var order: BroadOrder? = null
    }

    val orderCache = OrderCache()

    val isActive: Boolean
        get() = BroadOrderServiceProviderProxy.getInstance().isEnabled

    fun restoreOrder(order: BroadOrder?) {
        // A null order does nothing, and orderCache is neither read nor written here.
        order?.let { FlavorBroadOrderManager.processBroadOrderToBeShown(it) }
    }

    companion object {
        private val instance = BroadOrderManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
