/*
 * Defines the push contract for two channels. The DiPush long connection has start and stop calls,
 * an optional offline flag on start, connection checks, status notifications, and hooks for
 * listeners and receivers. Third-party push has start and stop, a connection check, push id
 * lookup, and jump handling from either an Intent or a JSON string. The plain startPush, stopPush
 * and isPushConnected sit beside the per-channel calls, and how they map onto the channels is left
 * to the implementation. Each listener type has register and unregister calls, and each accepts
 * null. The online and offline receivers have register calls only. Outgoing messages go through
 * sendMessage overloads that return a BigInteger; only the byte-array form, which also accepts
 * null bytes, may return null.
 */
package com.didi.sdk.business.api.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.squareup.wire.Message
import java.math.BigInteger

/**
 * 推送服务：长连接（DiPush）与第三方推送
 */
interface PushServiceProvider {
    fun init(context: Context)
    fun release()
    fun startThirdPartyPush()
    fun isThirdPartyPushConnected(): Boolean
    fun startPush()
    fun startPush(isOffline: Boolean)
    fun stopThirdPartyPush()
    fun stopPush()
    fun isPushConnected(): Boolean
    fun handleThirdPartyJump(intent: Intent)
    fun handleThirdPartyJump(msgJsonStr: String)
    fun getThirdPartyPushId(context: Context, pushKey: String): String
    fun startDiPush()
    fun startDiPush(isOffline: Boolean)
    fun stopDiPush()
    fun isDiPushConnected(): Boolean
    fun showDiPushConnectingNotification()
    fun clearAllDiPushNotification()
    fun showDiPushConnectedNotification()
    fun registerDiPushListener(listener: AbsPushRcvDataListener?)
    fun unregisterDiPushListener(listener: AbsPushRcvDataListener?)
    fun registerCommonDiPushListener(listener: CommonDiPushListener?)
    fun unregisterCommonDiPushListener(listener: CommonDiPushListener?)
    fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?)
    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?)
    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?)
    fun registerDiPushOnStartListener(listener: OnStartPushListener?)
    fun unregisterDiPushOnStartListener(listener: OnStartPushListener?)
    fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?)
    fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?)
    fun sendMessage(msgType: MsgType, msg: Message): BigInteger
    fun sendMessage(msgType: Int, msg: Message): BigInteger
    fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger
    fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger?
}
