/*
 * Static entry points, marked JvmStatic for Java callers, that fetch the app context and top
 * activity from ContextProviderService and forward log lines to Logger.
 */
package com.didi.sdk.foundation.tools

import android.app.Activity
import android.content.Context
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger

/**
 * 工具模块依赖的外部能力
 */
class SpiDepsApi {
    companion object {
        @JvmStatic
        fun getAppContext(): Context = ContextProviderService.getInstance().appContext

        /**
         * The declared type admits null, so callers must handle having no activity.
         */
        @JvmStatic
        fun getTopActivity(): Activity? = ContextProviderService.getInstance().currentActivity

        @JvmStatic
        fun log(msg: String) {
            Logger.getInstance().info(msg)
        }

        @JvmStatic
        fun log(msg: String, throwable: Throwable) {
            Logger.getInstance().error(msg, throwable)
        }
    }
}
