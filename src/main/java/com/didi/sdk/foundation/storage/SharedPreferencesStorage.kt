/*
 * Commits through a CommitTask holding one editor made at construction; Toggles decides whether
 * the task runs on a shared background thread or at once on the caller's thread.
 */
package com.didi.sdk.foundation.storage

import android.content.Context
import java.util.concurrent.Executors

/**
 * 基于SharedPreferences的存储；开关 kfdriver_preferences_optimization 打开时在后台线程提交
 */
internal class SharedPreferencesStorage(name: String, context: Context) : KVStorage {

    private val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()

    override fun commit(callback: KVStorage.Callback?) {
        val task = CommitTask(editor, callback)
        if (Toggles.shouldOptimizeSharedPreferences()) {
            executor.execute(task)
        } else {
            task()
        }
    }

    companion object {
        /**
         * One thread serves all instances, so background commits run one at a time in submission
         * order.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
