/*
 * Provides static hooks for broadcast orders: showing the order page for an order after setting a
 * tool flag, reporting whether an order came from the HhOrderSelector component, and filling gaps
 * in a pull response from the broadcast order it carries.
 */
package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.PageStateManager
import com.didi.sdk.business.broadorder.model.BroadOrder
import com.didi.sdk.business.broadorder.model.BroadOrderPullResponse
import com.didi.sdk.foundation.tools.ToolsService

/**
 * Flavor层需要实现的内容
 */
class FlavorBroadOrderManager {

  companion object {

    @JvmStatic
    fun processBroadOrderToBeShown(broadOrder: BroadOrder) {
      ToolsService.getInstance().setFlag(16)
      PageStateManager.getInstance()
          .showOrderPage(ContextProviderService.getInstance().currentActivity)
    }

    /**
     * 判读通知是否来自HHOrderSelector组件
     */
    @JvmStatic
    fun isHhOrderSelectorOrder(broadOrder: BroadOrder): Boolean {
      return broadOrder.isFromHhOrderSelector
    }

    /**
     * 拉单响应在flavor层的一些特殊处理
     */
    @JvmStatic
    fun resolvePullOrderResponse(response: BroadOrderPullResponse): BroadOrderPullResponse {
        // A response end-off scene of zero or below is replaced by the attached order's value, so
        // a response with 0 and an order with 3 ends up with 3.
        if (response!!.mEndOffScene <= 0) {
            if (response!!.mBroadOrder != null) {
                response!!.mEndOffScene = response!!.mBroadOrder!!.mEndOffScene
            }
        }
        // Interception page info is copied only when the response has none, so a value already on
        // the response is kept.
        if (response!!.mInterceptPageInfo == null && response!!.mBroadOrder != null) {
            response!!.mInterceptPageInfo = response!!.mBroadOrder!!.mInterceptPageInfo
        }
      // The response is changed in place and returned, not copied.
      return response
    }
  }
}
