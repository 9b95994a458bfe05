/*
 * Builds the adapter's update callback on demand, routing list changes through a batching wrapper
 * that merges consecutive operations of one kind.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.BatchingListUpdateCallback

/** `mUpdateCallback` 的延迟初始化: 用 `BatchingListUpdateCallback` 包装 `AdapterListUpdateCallback`.  */
internal class HomeListAdapterUpdateCallback(private val adapter: HomeListAdapter) : () -> BatchingListUpdateCallback {
    override fun invoke(): BatchingListUpdateCallback {
        // Batched operations reach the adapter only when flushed, which
        // DiffResult.dispatchUpdatesTo does at its end.
        return BatchingListUpdateCallback(AdapterListUpdateCallback(adapter))
    }
}
