/*
 * Forwards storage debug messages to SpiDepsApi.logDebug.
 */
package com.didi.sdk.foundation.storage

internal object KVStorageLog {
    fun logDebug(msg: String) {
        SpiDepsApi.logDebug(msg)
    }
}
