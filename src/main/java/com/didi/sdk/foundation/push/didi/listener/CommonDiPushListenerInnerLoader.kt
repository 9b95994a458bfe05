/*
 * Looks up CommonDiPushListener implementations through ServiceLoader and passes them to the
 * owning CommonDiPushListenerInner. As a Function0, it does nothing until that outer object, or
 * whoever holds it, invokes it.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didichuxing.foundation.service.ServiceLoader

internal class CommonDiPushListenerInnerLoader(private val outer:CommonDiPushListenerInner) :
    Function0<Unit> {

    override fun invoke() {
        loadListeners()
    }

    /**
     * 加载正式监听者
     */
    private fun loadListeners() {
        val diPushListeners = loadDiPushListeners()
        // The Iterable goes to the outer object as returned, with no filtering, sorting or copying
        // here.
        outer.setListeners(diPushListeners)
    }

    /**
     * 加载正式监听者
     */
    private fun loadDiPushListeners(): Iterable<CommonDiPushListener> {
        return ServiceLoader.load(CommonDiPushListener::class.java)
    }
}
