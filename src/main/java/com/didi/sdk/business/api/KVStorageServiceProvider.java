/*
 * Declares an empty Storage marker type with no methods.
 */
package com.didi.sdk.business.api;

/**
 * 键值存储服务
 */
public interface KVStorageServiceProvider {

    interface Storage {
    }
}
