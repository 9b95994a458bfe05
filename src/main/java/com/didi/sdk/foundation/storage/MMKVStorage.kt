/*
 * commit writes nothing itself; it only posts done(true) to the UI thread, and with a null
 * callback it does nothing.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 基于MMKV的存储：MMKV写入即落盘，提交无需等待，直接在UI线程回报成功
 */
internal class MMKVStorage(name: String, context: Context) : KVStorage {

    override fun commit(callback: KVStorage.Callback?) {
        callback?.let { ThreadUtils.runOnUiThread { it.done(true) } }
    }
}
