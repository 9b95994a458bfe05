/*
 * Exposes static helpers that fetch the host Application and forward log messages to the shared
 * Logger singleton.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.Logger

class SpiDepsApi {

    companion object {

        @JvmStatic
        fun getApp(): Application {
            // Reads the Application from the ContextProviderService singleton on every call.
            return ContextProviderService.getInstance().app;
        }

        /**
         * 调试
         */
        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable : Throwable? = null) {
            Logger.getInstance().debug(msg)
        }

        /**
         * 警告
         */
        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable : Throwable? = null) {
            // Passes both the message and the throwable to the logger's warning level.
            Logger.getInstance().warning(msg, throwable);
        }
    }

}
