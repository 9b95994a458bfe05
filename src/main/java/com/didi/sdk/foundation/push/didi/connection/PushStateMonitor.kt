/*
 * Receiver that, between start and stop, hears only the offline action broadcast by DiPushManager
 * and reconnects unless isStopped shows the app itself stopped the connection.
 */
package com.didi.sdk.foundation.push.didi.connection

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.DiPushManager

/**
 * 长连接状态监控：运行期间连接掉线就重连；应用自己停止的连接不重连
 */
class PushStateMonitor : BroadcastReceiver() {

    fun start(context: Context) {
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(this, IntentFilter(PushConstants.ACTION_LINK_STATE_OFFLINE))
    }

    fun stop(context: Context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this)
    }

    override fun onReceive(context: Context, intent: Intent) {
        // connect clears isStopped again, so a stop made by disconnect holds until the app
        // connects.
        if (!DiPushManager.isStopped) {
            DiPushManager.connect()
        }
    }
}
