/*
 * Receives the running-order check broadcast and, when the reported result is -1 or 0, tells
 * HomeBanner the running order is finished.
 */
package com.peltelin.driver.home.banner

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CheckPendingOrderReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "action_running_order_result") {
            // A missing extra defaults to 0, which also counts as finished.
            val result = intent.getIntExtra("param_running_order_result", 0)
            when (result) {
                -1, 0 -> HomeBanner.handleRunningOrderFinished()
                else -> {}
            }
        }
    }
}
