/*
 * Exposes static entry points that forward voice playback, cancellation and a driver API URL
 * lookup to shared service singletons, each fetched once on first use through a lazy delegate.
 */
package com.didi.sdk.foundation.msg_audio_player

import com.didi.sdk.business.api.RequestEnvService
import com.didi.sdk.business.api.TTService
import com.didi.sdk.business.api.TTServiceProvider

class SpiDepsApi {

    companion object {

        // 懒加载的 TTService
        private val ttsServiceDelegate = lazy{ TTService.getInstance() }

        /**
         * Kotlin's default lazy mode is synchronized, so concurrent first calls still run
         * getInstance only once.
         */
        private fun getTtsService(): TTService {
            return ttsServiceDelegate.value
        }


        // 懒加载的 RequestEnvService
        private val reqEnvDelegate = lazy{ RequestEnvService.getInstance() }

        private fun getReqEnv(): RequestEnvService {
            return reqEnvDelegate.value
        }


        @JvmStatic fun getApiV1DriverUrl() = getReqEnv().getApiV1DriverUrl()


        @JvmStatic fun playTtsFromDmc(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return getTtsService().playTts(voiceData, priority, listener, msgId, extInfo)
        }


        /**
         * Forwards exactly like playTtsFromDmc, so both callers reach the same playTts call.
         */
        @JvmStatic fun playTtsFromTrip(voiceData: ByteArray, priority: Int, listener: TTServiceProvider.Listener, msgId: String, extInfo: String?): Int {
            return getTtsService().playTts(voiceData, priority, listener, msgId, extInfo)
        }


        /**
         * Calls getInstance on each cancel instead of reading the cached delegate.
         */
        @JvmStatic fun cancelTtsTask(taskId: Int) {
            TTService.getInstance().cancelTts(taskId)
        }

    }


}
