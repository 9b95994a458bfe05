/*
 * Process-wide hub between the push connection and the app. init loads the listener dispatchers
 * and makes this object the connection callback; from then on every message goes to raw data
 * listeners, then to each DiPushListener with exceptions logged, and is finally checked for a
 * command string. Connection changes reach state listeners and, once bind has given a context, a
 * local broadcast that PushStateMonitor and receivers registered here pick up. isStopped tells a
 * stop made through disconnect apart from a dropped link, so the monitor reconnects only the
 * latter.
 */
package com.didi.sdk.foundation.push.didi

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.dpush.PushConnection
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConstants
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.CommonDiPushListenerInnerLoader
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInner
import com.didi.sdk.foundation.push.didi.listener.DmcDiPushListenerInnerLoader
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.service.ServiceLoader
import com.garvidor.didi.gsui.coreservices.command.CommandManager
import com.squareup.wire.Message
import java.math.BigInteger
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 长连接管理：连接状态、各类监听的注册，以及把收到的消息交给监听
 */
object DiPushManager : PushConnection.Callback {

    /**
     * Null until bind; broadcasts, receiver registration and notification clearing silently do
     * nothing without it.
     */
    private var context: Context? = null
    private val commonInner = CommonDiPushListenerInner()
    private val dmcInner = DmcDiPushListenerInner()
    /**
     * All lists are copy-on-write, so dispatch walks a snapshot and a listener may register or
     * unregister from inside its own callback without breaking the loop.
     */
    private val diPushListeners = CopyOnWriteArrayList<DiPushListener>()
    private val rcvDataListeners = CopyOnWriteArrayList<AbsPushRcvDataListener>()
    private val connectStateListeners = CopyOnWriteArrayList<IConnectionRspListener>()
    private val startListeners = CopyOnWriteArrayList<OnStartPushListener>()

    /** 连接是应用自己断开的（停止推送），而不是掉线 */
    @Volatile
    var isStopped = false
        /**
         * Only connect and disconnect change it; reconnect leaves it as it was.
         */
        private set

    fun bind(context: Context) {
        this.context = context
    }

    /**
     * 装载已注册的监听并接上连接；重复调用不会重复装载
     */
    @Synchronized
    fun init() {
        // A non-empty list marks init as done, since a run always adds the two inner dispatchers;
        // @Synchronized stops two threads from loading at once.
        if (diPushListeners.isNotEmpty()) {
            return
        }
        CommonDiPushListenerInnerLoader(commonInner).invoke()
        DmcDiPushListenerInnerLoader(dmcInner).invoke()
        // The inner dispatchers keep their own lists, so listeners registered before or after init
        // both receive messages.
        diPushListeners.add(commonInner)
        diPushListeners.add(dmcInner)
        diPushListeners.addAll(ServiceLoader.load(DiPushListener::class.java))
        // Set last, so no message arrives while the list is still being filled.
        PushConnection.setCallback(this)
    }

    fun isDiPushConnected(): Boolean = PushConnection.isConnected()

    fun startDiPush(isOffline: Boolean) {
        // Start listeners hear about the start, with the offline flag, before the connection is
        // asked to connect.
        startListeners.forEach { it.onStartPush(isOffline) }
        connect()
    }

    fun connect() {
        isStopped = false
        PushConnection.connect()
    }

    fun disconnect() {
        // Set before disconnecting, so the offline notice caused by this call already finds the
        // flag set and PushStateMonitor does not reconnect.
        isStopped = true
        PushConnection.disconnect()
    }

    fun reconnect() {
        PushConnection.disconnect()
        PushConnection.connect()
    }

    fun clearAllDiPushNotification() {
        (context?.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager)?.cancelAll()
    }

    fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        // Null and repeated registrations are ignored by addIfAbsent; the same holds for the other
        // register methods.
        listener?.let { rcvDataListeners.addIfAbsent(it) }
    }

    fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        rcvDataListeners.remove(listener)
    }

    fun register(listener: CommonDiPushListener?) {
        // Such listeners receive only messages whose type equals their own target type.
        listener?.let { commonInner.listeners.addIfAbsent(it) }
    }

    fun unregister(listener: CommonDiPushListener?) {
        commonInner.listeners.remove(listener)
    }

    fun register(listener: DmcDiPushListener<*>?) {
        listener?.let { dmcInner.listeners.addIfAbsent(it) }
    }

    fun unregister(listener: DmcDiPushListener<*>?) {
        dmcInner.listeners.remove(listener)
    }

    fun register(listener: OnStartPushListener?) {
        listener?.let { startListeners.addIfAbsent(it) }
    }

    fun unregister(listener: OnStartPushListener?) {
        startListeners.remove(listener)
    }

    /**
     * 接收连接上线、下线的广播
     */
    fun register(receiver: BroadcastReceiver?) {
        val ctx = context ?: return
        receiver ?: return
        val filter = IntentFilter(PushConstants.ACTION_PUSH_CONNECTED)
        filter.addAction(PushConstants.ACTION_LINK_STATE_OFFLINE)
        LocalBroadcastManager.getInstance(ctx).registerReceiver(receiver, filter)
    }

    fun unregister(receiver: BroadcastReceiver?) {
        val ctx = context ?: return
        receiver?.let { LocalBroadcastManager.getInstance(ctx).unregisterReceiver(it) }
    }

    fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        listener?.let { connectStateListeners.addIfAbsent(it) }
    }

    fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        connectStateListeners.remove(listener)
    }

    /**
     * 断开时连接不给序号，此时返回 0
     */
    fun send(msgType: MsgType, msg: Message): BigInteger = send(msgType.value, msg)

    /**
     * The connection may return null instead of a sequence number; this overload, the MsgType one
     * and the BinaryMsg one turn that into 0.
     */
    fun send(msgType: Int, msg: Message): BigInteger = PushConnection.send(msgType, msg.toByteArray()) ?: BigInteger.ZERO

    fun send(msgType: Int, msg: BinaryMsg): BigInteger = PushConnection.send(msgType, msg.bytes) ?: BigInteger.ZERO

    /**
     * Unlike the other overloads, a null result is passed through, and a null array is sent as an
     * empty body.
     */
    fun send(msgType: Int, bytes: ByteArray?): BigInteger? = PushConnection.send(msgType, bytes ?: ByteArray(0))

    override fun onConnectionChanged(connected: Boolean) {
        // State listeners run first; the broadcast follows only when bind has supplied a context.
        connectStateListeners.forEach { it.onConnectionChanged(connected) }
        context?.let {
            val action = if (connected) PushConstants.ACTION_PUSH_CONNECTED else PushConstants.ACTION_LINK_STATE_OFFLINE
            LocalBroadcastManager.getInstance(it).sendBroadcast(Intent(action))
        }
    }

    /**
     * 收到消息：先交给原始数据监听，再交给各类消息监听；带动态指令的文本交给 CommandManager
     */
    override fun onMessage(msgType: Int, data: ByteArray) {
        // Raw data listeners get every message type and the bytes as received, before any
        // decoding.
        rcvDataListeners.forEach { it.onReceive(msgType, data) }
        diPushListeners.forEach {
            // An Exception from one listener is logged and the next still runs; an Error is not
            // caught here.
            try {
                it.onMessage(msgType, data)
            } catch (e: Exception) {
                Logger.getInstance().error("DiPushListener $it failed", e)
            }
        }
        // Every payload, binary or not, is decoded as UTF-8 text; hasCommand decides whether it
        // holds a command.
        val text = String(data, Charsets.UTF_8)
        if (CommandManager.hasCommand(text)) {
            CommandManager.getInstance().parseCommand(text)
        }
    }
}
