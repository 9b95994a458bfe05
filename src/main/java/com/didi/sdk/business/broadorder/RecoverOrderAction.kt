/*
 * When run, re-dispatches the cached serving order; failing that, restores the cached broadcast
 * order if the broadcast manager is active and the current activity is not a hidden page.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PageStateManager
import com.didi.sdk.business.api.serving.ServingService

/**
 * Because it implements () -> Unit, this singleton can be posted directly as a task, as
 * BroadOrderRecovery does with a one-second delay.
 */
internal object RecoverOrderAction : () -> Unit {

  override fun invoke() {
    recoverOrder()
  }

  private fun recoverOrder() {
    var servingService = ServingService.getInstance()
    val orderServiceProvider = servingService.orderCache.provider

    // A suspended service takes the broadcast branch even when an order is cached.
    if (orderServiceProvider != null && orderServiceProvider!!.hasOrder()
      && !servingService.isSuspended()
    ) {
      servingService.dispatcher.dispatch(orderServiceProvider!!.order)
    } else {
      val broadOrderManager = BroadOrderManager.getInstance()
      if (broadOrderManager.isActive) {
        val pageStateManager = PageStateManager.getInstance()
        // 非隐身页
        if (!pageStateManager.isInHiddenPage(ContextProviderService.getInstance().currentActivity)) {
          val broadOrderServiceProvider = broadOrderManager.orderCache
          // 重新恢复广播
          broadOrderManager.restoreOrder(broadOrderServiceProvider.order)
        }
      }
    }
  }
}
