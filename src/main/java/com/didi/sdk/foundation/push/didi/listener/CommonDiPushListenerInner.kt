/*
 * Dispatcher whose list DiPushManager's register and unregister edit directly;
 * HhCommonDiPushListenerInner behaves identically.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把消息按类型交给通用监听，消息内容按UTF-8文本交付；一个监听出错不影响其余监听
 */
open class CommonDiPushListenerInner : DiPushListener() {

    val listeners = CopyOnWriteArrayList<CommonDiPushListener>()

    fun setListeners(loaded: Iterable<CommonDiPushListener>) {
        // Appends as given, without the addIfAbsent check that DiPushManager.register applies.
        listeners.addAll(loaded)
    }

    override fun onMessage(msgType: Int, data: ByteArray) {
        // filter copies the matching listeners first; catching Throwable means even an Error from
        // one listener does not stop the rest.
        listeners.filter { it.getTargetMsgType() == msgType }.forEach {
            try {
                it.onReceived(String(data, Charsets.UTF_8))
            } catch (t: Throwable) {
                Logger.getInstance().error("CommonDiPushListener $it failed", t)
            }
        }
    }
}

/**
 * 同 CommonDiPushListenerInner，由 HhCommonDiPushListenerInnerLoader 装载
 */
class HhCommonDiPushListenerInner : CommonDiPushListenerInner()
