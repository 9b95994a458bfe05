/*
 * Puts the DiPush connection behind the PushServiceProvider interface, which the ServiceProvider
 * annotation registers this class for, by forwarding calls to the DiPushManager singleton. init()
 * binds the application context and then initializes the manager, in that order. The DiPush start
 * and stop methods check isDiPushConnected() before acting, so repeated calls don't restart or
 * re-close the link. The combined startPush and stopPush run the DiPush step before the
 * third-party step. Listener registrations, receiver registrations and every sendMessage overload
 * pass their arguments and results through unchanged.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.OnStartPushListener
import com.didi.sdk.business.api.push.PushServiceProvider
import com.didi.sdk.dpush.AbsPushRcvDataListener
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.didi.DiPushManager
import com.didi.sdk.protobuf.BinaryMsg
import com.didi.sdk.tpush.IConnectionRspListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Message
import java.math.BigInteger

@ServiceProvider(PushServiceProvider::class)
class PushServiceProviderImpl: PushServiceProvider {
    override fun init(context: Context) {
        // applicationContext is passed so DiPushManager gets the app-wide context rather than a
        // caller's Activity or Service.
        val ctx = context.applicationContext
        DiPushManager.bind(ctx)
        // Runs after bind(), so the context has already been handed over when the manager
        // initializes.
        DiPushManager.init()
    }

    override fun release() {
        // Closes the link; the listeners loaded by init() stay.
        DiPushManager.disconnect()
    }

    override fun startThirdPartyPush() {
        
    }

    override fun isThirdPartyPushConnected(): Boolean {
        return false
    }

    override fun startPush() {
        startDiPush()
        startThirdPartyPush()
    }

    override fun startPush(isOffline: Boolean) {
        // The isOffline flag goes only to the DiPush start; the third-party step takes no mode.
        startDiPush(isOffline)
        startThirdPartyPush()
    }

    override fun stopThirdPartyPush() {
        
    }

    override fun stopPush() {
        stopDiPush()
        stopThirdPartyPush()
    }

    override fun isPushConnected(): Boolean {
        return DiPushManager.isDiPushConnected()
    }

    override fun handleThirdPartyJump(intent: Intent) {

    }

    override fun handleThirdPartyJump(msgJsonStr: String) {

    }

    override fun getThirdPartyPushId(context: Context, pushKey: String): String {
        return ""
    }

    override fun startDiPush() {
        // Defaults to online mode, since false means online for startDiPush(isOffline).
        startDiPush(false)
    }

    /**
     * 开启Dpush
     *
     * @param isOffline true表示离线，false在线
     */
    override fun startDiPush(isOffline: Boolean) {
        // When already connected the call does nothing, so the isOffline value is ignored and the
        // existing link keeps its current mode.
        if (!DiPushManager.isDiPushConnected()) {
            DiPushManager.startDiPush(isOffline)
        }
    }

    /**
     * 断开Dpush
     */
    override fun stopDiPush() {
        // Disconnects only a connected link, unlike release(), which calls disconnect() without
        // checking.
        if (DiPushManager.isDiPushConnected()) {
            DiPushManager.disconnect()
        }
    }

    override fun isDiPushConnected(): Boolean {
        return DiPushManager.isDiPushConnected()
    }

    override fun showDiPushConnectingNotification() {
        DiPushManager.reconnect()
    }

    override fun clearAllDiPushNotification() {
        DiPushManager.clearAllDiPushNotification()
    }

    override fun showDiPushConnectedNotification() {
        DiPushManager.connect()
    }

    /**
     * Registrations pass nulls through unchanged, so any null handling is up to DiPushManager.
     */
    override fun registerDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.registerDiPushListener(listener)
    }

    override fun unregisterDiPushListener(listener: AbsPushRcvDataListener?) {
        DiPushManager.unregisterDiPushListener(listener)
    }

    override fun registerCommonDiPushListener(listener: CommonDiPushListener?) {
        // register() is overloaded; Kotlin picks the overload at compile time from the static
        // parameter type, which here is CommonDiPushListener.
        DiPushManager.register(listener)
    }

    override fun unregisterCommonDiPushListener(listener: CommonDiPushListener?) {
        DiPushManager.unregister(listener)
    }

    override fun registerDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.register(listener)
    }

    override fun unregisterDmcDiPushListener(listener: DmcDiPushListener<*>?) {
        DiPushManager.unregister(listener)
    }

    override fun registerDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.registerDiPushConnectStateListener(listener)
    }

    override fun unregisterDiPushConnectStateListener(listener: IConnectionRspListener?) {
        DiPushManager.unregisterDiPushConnectStateListener(listener)
    }

    override fun registerDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.register(listener)
    }

    override fun unregisterDiPushOnStartListener(listener: OnStartPushListener?) {
        DiPushManager.unregister(listener)
    }

    override fun registerDiPushOnlineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.register(receiver)
    }

    override fun registerDiPushOfflineReceiver(receiver: BroadcastReceiver?) {
        DiPushManager.register(receiver)
    }

    override fun sendMessage(msgType: MsgType, msg: Message): BigInteger {
        return DiPushManager.send(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: Message): BigInteger {
        return DiPushManager.send(msgType, msg)
    }

    override fun sendMessage(msgType: Int, msg: BinaryMsg): BigInteger {
        return DiPushManager.send(msgType, msg)
    }

    /**
     * Only this overload accepts null bytes and can return null, and both pass straight through to
     * and from DiPushManager.send.
     */
    override fun sendMessage(msgType: Int, bytes: ByteArray?): BigInteger? {
        return DiPushManager.send(msgType, bytes)
    }
}
