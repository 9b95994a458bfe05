/*
 * Looks up DmcDiPushListener implementations of any type argument through ServiceLoader and hands
 * them to the owning DmcDiPushListenerInner. The lookup runs only when this Function0 is invoked.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didichuxing.foundation.service.ServiceLoader

internal class DmcDiPushListenerInnerLoader(private val outer: DmcDiPushListenerInner) :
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
        // The star projection is needed because a raw class literal cannot name a type argument.
        return ServiceLoader.load(DmcDiPushListener::class.java)
    }
}
