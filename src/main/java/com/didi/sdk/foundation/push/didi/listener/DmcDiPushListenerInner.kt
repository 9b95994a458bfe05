/*
 * Dispatcher whose listeners may each claim several message types; each match gets a DmcMsg
 * holding the type and the body as UTF-8 text.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 把消息交给关注该类型的DMC监听；一个监听出错不影响其余监听
 */
open class DmcDiPushListenerInner : DiPushListener() {

    val listeners = CopyOnWriteArrayList<DmcDiPushListener<*>>()

    /**
     * Appends as given, with no duplicate check.
     */
    fun setListeners(loaded: Iterable<DmcDiPushListener<*>>) {
        listeners.addAll(loaded)
    }

    override fun onMessage(msgType: Int, data: ByteArray) {
        listeners.filter { msgType in it.getTargetMsgTypes() }.forEach {
            try {
                // A star-projected listener cannot accept an argument, so it is cast to take Any?;
                // the compiler cannot check that cast.
                @Suppress("UNCHECKED_CAST")
                (it as DmcDiPushListener<Any?>).onReceived(DmcMsg(msgType, String(data, Charsets.UTF_8)))
            } catch (t: Throwable) {
                Logger.getInstance().error("DmcDiPushListener $it failed", t)
            }
        }
    }
}

/**
 * 同 DmcDiPushListenerInner，由 HhDmcDiPushListenerInnerLoader 装载
 */
class HhDmcDiPushListenerInner : DmcDiPushListenerInner()
