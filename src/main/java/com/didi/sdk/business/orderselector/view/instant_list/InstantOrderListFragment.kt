/*
 * Fragment for one order tab that acts as its own fetch callback. onViewCreated builds the view
 * model from the factory, wires the list, refresh spinner, double tap and back handling, and then
 * makes the first fetch. Every fetch reads the city id and type from the host activity's intent.
 * Each callback outcome shows a status string and, if a refresh is in progress, ends it with a
 * success flag. Orders replace the list on success, and a disallow result adds the time-fence page
 * over the whole screen.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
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
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.business.orderselector.view.OrderSelectorViewModelFactory
import com.didi.sdk.business.orderselector.view.timefence.TimeFenceInterceptFragment
import com.didi.sdk.business.orderselector.view.widgets.DoubleClickRelativeLayout
import com.didi.sdk.business.orderselector.view.widgets.KfSmartRefreshLayout

/**
 * 订单列表页：进入时拉单，双击时下拉刷新、转圈开始时拉单、拉单结束时收起；选单关闭时打开时间围栏页；返回关闭选单页
 */
open class InstantOrderListFragment : Fragment(), FetchDataCallback<List<InstantOrderListAdapter.Data>> {

    private lateinit var viewModel: InstantOrderListViewModel
    /**
     * The grab listener only shows a toast with the tapped order's id; the id is null when the tag
     * is not an Order.
     */
    private val adapter = InstantOrderListAdapter { view ->
        val order = view.tag as? InstantOrderListViewModel.Order
        Toast.makeText(requireContext(), getString(R.string.order_selector_grabbing, order?.oid), Toast.LENGTH_SHORT).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_instant_order_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Created in onViewCreated, so fetch must not run before the view exists.
        viewModel = OrderSelectorViewModelFactory.instantList().createViewModel(this)
        view.findViewById<RecyclerView>(R.id.order_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@InstantOrderListFragment.adapter
        }
        val refreshLayout = view.findViewById<KfSmartRefreshLayout>(R.id.refresh_layout)
        refreshLayout.animSpinnerCallback = object : KfSmartRefreshLayout.AnimSpinnerCallback {
            // Manual refreshes fetch when the spinner starts, so a double tap reaches fetch
            // through autoRefresh instead of calling it directly.
            override fun onSpinnerStart() = fetch(RequestScene.REFRESH, OperationType.MANUAL)
            // Nothing to do here, because endFetch already finishes the refresh.
            override fun onRefreshFinished(success: Boolean, noMoreData: Boolean?) = Unit
        }
        (view as DoubleClickRelativeLayout).doubleClickListener = object : DoubleClickRelativeLayout.OnDoubleClickListener {
            // Returning true reports the double tap as consumed.
            override fun onDoubleClick(view: View): Boolean {
                refreshLayout.autoRefresh()
                return true
            }
        }
        // Bound to the view lifecycle, so the callback is removed together with the view.
        // BackPressedCallback starts enabled.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressedCallback(this, true))
        // The first fetch runs on every view creation, including when the view is rebuilt.
        fetch(RequestScene.ENTER, OperationType.AUTO)
    }

    fun fetch(scene: RequestScene, operation: OperationType) {
        // Reads the intent on each call, so city id and type are always whatever
        // OrderSelectorActivity.start put there. A missing type defaults to 0.
        val intent = requireActivity().intent
        viewModel.fetch(RequestEnv(scene, operation), intent.getStringExtra(OrderSelectorActivity.EXTRA_CITY_ID),
            intent.getIntExtra(OrderSelectorActivity.EXTRA_TYPE, 0), this)
    }

    private fun showStatus(text: Int) {
        // Does nothing once the view is destroyed, since view is null then.
        view?.findViewById<TextView>(R.id.order_status)?.setText(text)
    }

    /**
     * 拉单结束：显示结果，刷新中时收起
     */
    private fun endFetch(text: Int, success: Boolean) {
        showStatus(text)
        // Only finishes a refresh that is in progress; an ENTER fetch without the spinner leaves
        // the layout alone.
        view?.findViewById<KfSmartRefreshLayout>(R.id.refresh_layout)?.takeIf { it.isRefreshing }
            ?.finishRefresh(0, success, null)
    }

    override fun onRequestStart(reqEnv: RequestEnv) = showStatus(R.string.order_selector_loading)
    /**
     * Every failure path reports success as false. The speed and start-off intercepts show the
     * generic failure text and ignore their info objects.
     */
    override fun onNetworkError(reqEnv: RequestEnv) = endFetch(R.string.driver_sdk_local_err_network, false)
    /**
     * A cancelled request shows the empty text rather than an error.
     */
    override fun onRequestCancelled(reqEnv: RequestEnv) = endFetch(R.string.order_selector_empty, false)
    override fun onFailedToAcquireSpeed(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        endFetch(R.string.order_selector_fail, false)
    override fun onOverSpeeding(reqEnv: RequestEnv, speedInterceptInfo: OrderSelectorSpeedInterceptInfo) =
        endFetch(R.string.order_selector_fail, false)
    override fun onFetchFail(reqEnv: RequestEnv) = endFetch(R.string.order_selector_fail, false)
    override fun onStartOffIntercept(reqEnv: RequestEnv, interceptInfo: OnlineStateServiceProvider.SetOnlineStatusResponse) =
        endFetch(R.string.order_selector_fail, false)

    override fun onDisallow(reqEnv: RequestEnv, disallowInfo: OrderSelectorDisableInfo) {
        // Counts as a successful fetch for the refresh layout, and shows the empty text under the
        // time-fence page.
        endFetch(R.string.order_selector_empty, true)
        val page = TimeFenceInterceptFragment()
        // The disallow info enters the fragment as a Parcelable, which OrderSelectorDisableInfo
        // writes as JSON.
        page.arguments = Bundle().apply { putParcelable("disallowInfo", disallowInfo) }
        // Added over android.R.id.content so it covers the whole activity. add does not replace a
        // page already there with the same tag.
        parentFragmentManager.beginTransaction().add(android.R.id.content, page, TimeFenceInterceptFragment.TAG)
            .commitAllowingStateLoss()
    }

    override fun onFetchSucceed(reqEnv: RequestEnv, orderInfo: List<InstantOrderListAdapter.Data>) {
        // An empty result shows the empty-list text; otherwise the status shows R.string.empty.
        endFetch(if (orderInfo.isEmpty()) R.string.order_selector_empty else R.string.empty, true)
        // The list is replaced after the status even when empty, so old rows disappear.
        adapter.setData(orderInfo)
    }
}

/**
 * 实时单标签页
 */
class InstantOrderWrapperFragment : InstantOrderListFragment()
