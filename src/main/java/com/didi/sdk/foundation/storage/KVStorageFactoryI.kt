/*
 * Creates a KVStorage for a given name, leaving the backing store to each implementation.
 */
package com.didi.sdk.foundation.storage

interface KVStorageFactoryI {
    fun create(name: String) : KVStorage
}
