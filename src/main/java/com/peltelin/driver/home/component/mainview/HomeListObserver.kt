/*
 * Reacts to each new home list by creating and attaching the adapter if needed, refreshing it,
 * signalling the empty state, and notifying the business API.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.BusinessApiProvider
import com.peltelin.driver.R
import com.peltelin.driver.sdk.util.EmptyStateUtil

/** 绑定 `HomeFragment`. `onChanged`: 按需创建并挂载 adapter, 再刷新列表.  */
internal class HomeListObserver(private val fragment: HomeFragment) : Observer<MutableList<HomeListAdapter.ItemData>> {
    override fun onChanged(list: MutableList<HomeListAdapter.ItemData>?) {
        var adapter = fragment.adapter
        // Only the first delivery creates the adapter; later ones reuse the one stored on the
        // fragment.
        if (adapter == null) {
            adapter = HomeListAdapter()
            fragment.adapter = adapter
            (fragment.findViewById(R.id.homeListView) as RecyclerView).setAdapter(adapter)
        }
        adapter.refresh(list)
        // Emptiness is decided by the presenter, not by the list just received.
        if (fragment.presenter.isEmpty()) {
            EmptyStateUtil.getInstance().onEmpty()
        }
        BusinessApiProvider.getInstance().notifyHomeListChanged()
    }
}
