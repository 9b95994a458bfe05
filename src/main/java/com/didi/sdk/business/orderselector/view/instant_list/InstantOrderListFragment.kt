package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.api.OnlineStateServiceProvider
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.constants.OperationType
import com.didi.sdk.business.orderselector.constants.RequestScene
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.OrderSelectorSpeedInterceptInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment
import com.didi.sdk.business.orderselector.view.widgets.DoubleClickRelativeLayout

/**
 * 订单列表页：进入时拉单，双击刷新；选单关闭时打开时间围栏页；返回关闭选单页
 */
open class InstantOrderListFragment : Fragment(), FetchDataCallback<List<InstantOrderListAdapter.Data>> {

    private lateinit var viewModel: InstantOrderListViewModel
    private val adapter = InstantOrderListAdapter { view ->
        val order = view.tag as? InstantOrderListViewModel.Order
        Toast.makeText(requireContext(), getString(R.string.order_selector_grabbing, order?.oid), Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this).get(InstantOrderListViewModel::class.java)
        view.findViewById<RecyclerView>(R.id.order_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InstantOrderListFragment.adapter
        }
        (view as DoubleClickRelativeLayout).doubleClickListener = object : DoubleClickRelativeLayout.OnDoubleClickListener {
            override fun onDoubleClick(view: View): Boolean {
                fetch(RequestScene.REFRESH, OperationType.MANUAL)
                return true
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, true))
        fetch(RequestScene.ENTER, OperationType.AUTO)
    }

    fun fetch(scene: RequestScene, operation: OperationType) {
        viewModel.fetch(RequestEnv(scene, operation), this)
    }

    private fun showStatus(text: Int) {
        view?.findViewById<TextView>(R.id.order_status)?.setText(text)
    }

    override fun onRequestStart(reqEnv: RequestEnv) = showStatus(R.string.order_selector_loading)
    override fun onNetworkError(reqEnv: RequestEnv) = showStatus(R.string.driver_sdk_local_err_network)
    override fun onRequestCancelled(reqEnv: RequestEnv) = showStatus(R.string.order_selector_empty)
    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        showStatus(R.string.order_selector_fail)
    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        showStatus(R.string.order_selector_fail)
    override fun onFetchFail(reqEnv: RequestEnv) = showStatus(R.string.order_selector_fail)
    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) =
        showStatus(R.string.order_selector_fail)

    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        showStatus(R.string.order_selector_empty)
        val page = TimeFenceInterceptFragment()
        page.arguments = Bundle().apply { putParcelable("disallowInfo", disallowInfo) }
        parentFragmentManager.beginTransaction().add(android.R.id.content, page, TimeFenceInterceptFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: List<InstantOrderListAdapter.Data>) {
        showStatus(if (orderInfo.isEmpty()) R.string.order_selector_empty else R.string.empty)
        adapter.setData(orderInfo)
    }
}

/**
 * 实时单标签页
 */
class InstantOrderWrapperFragment : InstantOrderListFragment()
