/*
 * Keeps one process-wide ServingService, reached through getInstance. It holds three independent
 * pieces of serving state: an order cache whose provider may be swapped or null, a dispatcher that
 * opens the order page, and a suspended flag that changes only through setSuspended.
 */
package com.didi.sdk.business.api.serving

import com.didi.sdk.business.api.PageStateManager
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.broadorder.model.BroadOrder

/**
 * 行程服务：缓存的进行中订单，是否暂停，以及把订单交给订单页
 */
class ServingService private constructor() {

    /**
     * 进行中的订单
     */
    class OrderProvider(val order: BroadOrder?) {
        fun hasOrder(): Boolean = order != null
    }

    class OrderCache {
        var provider: OrderProvider? = null
    }

    /**
     * 打开订单页显示订单
     */
    class Dispatcher {
        var lastDispatched: BroadOrder? = null
            private set

        fun dispatch(order: BroadOrder?) {
            // Set before the page is shown, so it already holds the order even if showOrderPage
            // throws.
            lastDispatched = order
            PageStateManager.getInstance().showOrderPage(ContextProviderService.getInstance().currentActivity, order)
        }
    }

    val orderCache = OrderCache()
    val dispatcher = Dispatcher()
    private var suspended = false

    fun isSuspended(): Boolean = suspended

    fun setSuspended(value: Boolean) {
        suspended = value
    }

    companion object {
        private val instance = ServingService()

        @JvmStatic
        fun getInstance() = instance
    }
}
