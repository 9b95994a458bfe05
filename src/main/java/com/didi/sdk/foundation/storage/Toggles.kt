/*
 * Reads two named feature toggles from ApolloSdk and turns each into a plain Boolean;
 * KVStorageFactory checks the MMKV one each time it creates a storage.
 */
package com.didi.sdk.foundation.storage

import com.didichuxing.apollo.sdk.ApolloSdk
import com.didichuxing.apollo.sdk.IToggle

internal class Toggles {

    companion object {

        private const val KFDRIVER_PREFERENCES_OPTIMIZATION = "kfdriver_preferences_optimization"

        private const val KFDRIVER_STORAGE_SWITCH_TO_MMKV = "kfdriver_storage_switch_to_mmkv"

        internal fun shouldSwitchToMMKV(): Boolean {
            val toggle: IToggle? = ApolloSdk.getToggle(KFDRIVER_STORAGE_SWITCH_TO_MMKV, false)
            // A missing toggle counts as off, so create falls back to SharedPreferencesStorage.
            return toggle?.allow() ?: false
        }

        internal fun shouldOptimizeSharedPreferences(): Boolean {
            val toggle: IToggle? = ApolloSdk.getToggle(KFDRIVER_PREFERENCES_OPTIMIZATION, false)
            return toggle?.allow() ?: false
        }
    }
}
