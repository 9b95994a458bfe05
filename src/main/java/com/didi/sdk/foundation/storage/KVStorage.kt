/*
 * Extends the provider's storage contract with a commit that reports a Boolean result through an
 * optional callback.
 */
package com.didi.sdk.foundation.storage

import com.didi.sdk.business.api.KVStorageServiceProvider

interface KVStorage : KVStorageServiceProvider.Storage {

    interface Callback {
        fun done(result: Boolean)
    }

    fun commit(callback: Callback?)

}
