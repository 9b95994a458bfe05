/*
 * Produces SharedPreferences-backed storages; its one-time init also initializes MMKV and stores
 * the application context that create needs.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context

import com.tencent.mmkv.MMKV

class PreferenceKVStorageFactory : KVStorageFactoryI {
    /**
     * These fields are separate from MMKVStorageFactory's, so this factory needs its own init
     * call.
     */
    companion object {
        @JvmStatic
        private lateinit var mContext: Context
        @Volatile
        private var mInit = false
        @JvmStatic
        fun init(appContext: Application) {
            // Calls after the first are ignored.
            if (mInit) {
                return
            }
            mInit = true
            mContext = appContext.applicationContext
            val init = MMKV.initialize(appContext)
            KVStorageLog.logDebug("PreferenceKVStorageFactory mmkv init: $init")
        }
    }

    /**
     * If init has not run, reading the lateinit mContext throws.
     */
    override fun create(name: String): KVStorage {
        return SharedPreferencesStorage(name, mContext)
    }
}
