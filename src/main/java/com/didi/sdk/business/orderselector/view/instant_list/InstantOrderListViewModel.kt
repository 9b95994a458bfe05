/*
 * View model that turns one list request into fetch-callback calls. It reports the start, sends a
 * GET to API_LIST with the city id and type as strings, and then sorts the reply. A reply carrying
 * disallow info goes only to onDisallow. Otherwise banners and orders become one flat list for the
 * adapter. Errors split on errno, and no results are kept between fetches.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.model.RequestEnv
import com.didi.sdk.business.orderselector.view.FetchDataCallback
import com.didi.sdk.business.orderselector.view.OrderSelectorActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.annotations.SerializedName

/**
 * 实时单列表：从服务端拉单；选单关闭时交给 onDisallow
 */
class InstantOrderListViewModel : ViewModel(), OrderSelectorActivity.ListViewModel {

    class Order {
        @SerializedName("oid") var oid: String? = null
        @SerializedName("from") var from: String? = null
        @SerializedName("to") var to: String? = null
        @SerializedName("price") var price: String? = null
    }

    class ListData {
        @SerializedName("orders") var orders: List<Order>? = null
        @SerializedName("banners") var banners: List<String>? = null
        @SerializedName("disallow_info") var disallowInfo: OrderSelectorDisableInfo? = null
    }

    /**
     * @param cityId 选单页打开时的城市
     * @param type 选单类型
     */
    fun fetch(reqEnv: RequestEnv, cityId: String?, type: Int, callback: FetchDataCallback<List<InstantOrderListAdapter.Data>>) {
        // Reported before the request is sent, so the status shows loading first.
        callback.onRequestStart(reqEnv)
        // The type is sent as its decimal string, and a null cityId stays null in the map.
        val params = mapOf("city_id" to cityId, "type" to type.toString())
        NetRequest.get(API_LIST, params, ListData::class.java, object : NetRequestCallback<ListData> {
            override fun onReceiveResponse(id: String?, response: ListData?) {
                val disallow = response?.disallowInfo
                if (disallow != null) {
                    // Any orders and banners in the same reply are dropped.
                    callback.onDisallow(reqEnv, disallow)
                    return
                }
                val items = mutableListOf<InstantOrderListAdapter.Data>()
                // Adds at most one banner entry, holding all the banners, and places it first. An
                // empty banner list adds nothing.
                response?.banners?.takeIf { it.isNotEmpty() }?.let { items.add(InstantOrderListAdapter.Data(banners = it)) }
                // Adds one entry per order, in server order. A null response or null lists give an
                // empty list, which still counts as success.
                response?.orders?.forEach { items.add(InstantOrderListAdapter.Data(order = it)) }
                callback.onFetchSucceed(reqEnv, items)
            }

            override fun onReceiveError(id: String?, response: BaseNetResponse) {
                // errno -1 is reported as a network error, and any other errno as a fetch failure.
                if (response.errno == -1) callback.onNetworkError(reqEnv) else callback.onFetchFail(reqEnv)
            }
        })
    }

    companion object {
        const val API_LIST = "dGetOrderSelectorList"
    }
}
