/*
 * Diffs the adapter's current list against a new list, then installs the new list and applies the
 * changes on the UI thread.
 */
package com.peltelin.driver.home.component.mainview

import androidx.recyclerview.widget.DiffUtil
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * 绑定 (mList, 新列表). 执行
 * DiffUtil.calculateDiff(DiffCallback, detectMoves=true) 后, 交由 ThreadUtils
 * 替换 mList 并把差异分发到 mUpdateCallback.
 */
internal class RefreshDiffTask(
    private val adapter: HomeListAdapter,
    private val list: MutableList<HomeListAdapter.ItemData>
) : () -> Unit {
    override fun invoke() {
        val callback = HomeListAdapter.DiffCallback(adapter.mList, list)
        // Move detection lets reordered items animate as moves, not as removal plus insertion.
        val diffResult = DiffUtil.calculateDiff(callback, true)
        // mList is replaced before dispatch so item counts match the incoming updates.
        ThreadUtils.runOnUiThread { adapter.mList = list; diffResult.dispatchUpdatesTo(adapter.mUpdateCallback) }
    }
}
