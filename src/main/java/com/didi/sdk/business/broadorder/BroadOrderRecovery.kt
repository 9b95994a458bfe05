package com.didi.sdk.business.broadorder

import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.Logger
import com.didi.sdk.tools.utils.HandlerUtils

/**
 * 应用回到前台时恢复广播的订单。
 * Recovers the broadcast order when the app comes back to the foreground.
 */
class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

  override fun onForegroundStateChanged(state: Int) {
    // 1 = active
    if (state == 1) {
      Logger.getInstance().info(TAG, "onAppStatChanged to ACTIVE")
      // Recovery runs one second after the app turns active rather than at once; an inactive state
      // only logs.
      HandlerUtils.postDelayed(RecoverOrderAction, 1000L)
    } else {
      Logger.getInstance().info(TAG, "onAppStatChanged to INACTIVE")
    }
  }

  companion object {

    private const val TAG = "BroadOrderRecovery"
  }
}
