/*
 * Produces MMKV-backed storages from an application context that a one-time init call stores and
 * uses to initialize MMKV.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV

open class MMKVStorageFactory : KVStorageFactoryI {

    companion object {
        @Volatile
        private var mInit = false
        @JvmStatic
        protected lateinit var mContext: Context
        @JvmStatic
        fun init(appContext: Application) {
            // Only the first call does any work; every later call returns at once.
            if (mInit) return
            mInit = true
            mContext = appContext.applicationContext
            val init = MMKV.initialize(appContext)
            KVStorageLog.logDebug("MMKVStorageFactory mmkv init: $init")
        }
    }

    /**
     * init must run first, because reading the unset lateinit mContext throws
     * UninitializedPropertyAccessException.
     */
    override fun create(name: String): KVStorage {
        return MMKVStorage(name, mContext)
    }
}
