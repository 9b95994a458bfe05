/*
 * Chooses the backing store for each named key-value storage at creation time: a remote toggle
 * picks MMKV or SharedPreferences, and both are built on the application context that init saved.
 */
package com.didi.sdk.foundation.storage

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV

open class KVStorageFactory : KVStorageFactoryI{

    /**
     * init must run first; otherwise reading the lateinit mContext throws.
     */
    override fun create(name: String) : KVStorage {
        return if (Toggles.shouldSwitchToMMKV()) {
            MMKVStorage(name, mContext)
        } else {
            SharedPreferencesStorage(name, mContext)
        }
    }

    companion object {
        private lateinit var mContext: Context
        @Volatile private var mInit = false

        @JvmStatic fun init(appContext : Application) {
            if (!mInit) {
                mInit = true
                mContext = appContext.applicationContext
                MMKV.initialize(appContext).also {
                    SpiDepsApi.logDebug("KVStorageFactory mmkv init: $it")
                }
            }
        }
    }

}
