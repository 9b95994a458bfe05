/*
 * Home screen fragment that shows the list and the network-error state coming from HomePresenter.
 * On view creation it sets the layout manager, wires the retry button, observes the presenter's
 * two LiveData fields with the view lifecycle, registers for the local ACTION_REFRESH broadcast
 * and starts the first load. onDestroyView unregisters the receiver and drops the adapter.
 */
package com.peltelin.driver.home.component.mainview

import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.broadorder.BroadOrderConstants
import com.peltelin.driver.R

/**
 * 首页：标题栏、列表与网络错误页
 */
class HomeFragment : Fragment() {

    val presenter = HomePresenter()
    var adapter: HomeListAdapter? = null
    private val receiver = HomeFragmentReceiver(this)
    /**
     * Built on first access, which happens in onViewCreated.
     */
    private val layoutManager by lazy(HomeFragmentLayoutManager(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (findViewById(R.id.homeListView) as RecyclerView).layoutManager = layoutManager
        findViewById(R.id.net_error_retry).setOnClickListener {
            // Posting to the view defers the refresh until the current click handling has
            // returned.
            it.post(RefreshTask(HomeFragmentRefreshOwner(this)))
        }
        // Observers bound to viewLifecycleOwner stop receiving updates once the view is destroyed,
        // so they never touch a released view.
        presenter.listData.observe(viewLifecycleOwner, HomeListObserver(this))
        presenter.netError.observe(viewLifecycleOwner, NetErrorObserver(this))
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(receiver, IntentFilter(BroadOrderConstants.ACTION_REFRESH))
        reload()
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a refresh broadcast sent after the view
        // is gone no longer reaches this fragment.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
        adapter = null
        super.onDestroyView()
    }

    /**
     * requireView throws when no view exists, that is, before onCreateView returns or after
     * onDestroyView.
     */
    fun findViewById(id: Int): View = requireView().findViewById(id)

    fun reload() {
        presenter.refresh()
    }
}

/**
 * 重试时要刷新的首页
 */
class HomeFragmentRefreshOwner(val fragment: HomeFragment)
