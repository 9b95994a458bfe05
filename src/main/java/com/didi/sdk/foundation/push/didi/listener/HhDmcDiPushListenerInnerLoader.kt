/*
 * Gives HhDmcDiPushListenerInner the DmcDiPushListener implementations found through
 * ServiceLoader, using the same lookup as DmcDiPushListenerInnerLoader. Nothing loads until this
 * Function0 is invoked.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didichuxing.foundation.service.ServiceLoader

internal class HhDmcDiPushListenerInnerLoader(private val outer: HhDmcDiPushListenerInner) :
    Function0<Unit> {

    override fun invoke() {
        loadListeners()
    }

    /**
     * 加载正式监听者
     */
    private fun loadListeners() {
        val diPushListeners = loadDiPushListeners()
        outer.setListeners(diPushListeners)
    }

    /**
     * 加载正式监听者
     */
    private fun loadDiPushListeners(): Iterable<DmcDiPushListener<*>> {
        // Star projection lets listeners with any payload type share one Iterable.
        return ServiceLoader.load(DmcDiPushListener::class.java)
    }
}
