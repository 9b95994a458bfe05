/*
 * Gives HhCommonDiPushListenerInner the same CommonDiPushListener implementations, looked up
 * through ServiceLoader, that CommonDiPushListenerInnerLoader loads. The lookup happens only when
 * this Function0 is invoked.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.business.api.push.CommonDiPushListener
import com.didichuxing.foundation.service.ServiceLoader

internal class HhCommonDiPushListenerInnerLoader(private val outer: HhCommonDiPushListenerInner) :
    Function0<Unit> {

    override fun invoke() {
        loadListeners()
    }

    /**
     * 加载正式监听者
     */
    private fun loadListeners() {
        val diPushListeners = loadDiPushListeners()
        // Each invoke repeats the lookup and calls setListeners again.
        outer.setListeners(diPushListeners)
    }

    /**
     * 加载正式监听者
     */
    private fun loadDiPushListeners(): Iterable<CommonDiPushListener> {
        return ServiceLoader.load(CommonDiPushListener::class.java)
    }
}
