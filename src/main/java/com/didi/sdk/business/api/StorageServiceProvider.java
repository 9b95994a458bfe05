/*
 * Minimal key-value store that writes booleans into a named SharedPreferences file.
 */
package com.didi.sdk.business.api;

import android.content.Context;

/**
 * 键值存储
 */
public interface StorageServiceProvider {

    interface Store {
        void save(String key, boolean value);
    }

    /**
     * 以 SharedPreferences 文件 name 存储
     */
    static Store getStore(String name) {
        // Opens the preferences through the application context on every save. apply writes to
        // disk asynchronously, so save returns before the value is on disk.
        return (key, value) -> ContextProviderService.getInstance().getAppContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
