/*
 * List adapter whose rows are Data entries. An entry without an order is drawn as a banner, and
 * one with an order is drawn as an order row. setData replaces all rows at once, and every row
 * binds through BaseRecyclerViewHolder.bind with the same grab listener. An order row puts its
 * order object on the grab button's tag, so the shared listener can tell which order was tapped.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.orderselector.R
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorBannerView
import com.didi.sdk.business.orderselector.view.widgets.OrderSelectorGrabButton

/**
 * 订单列表：引导横幅与订单，订单的抢单按钮交给 grabListener
 */
class InstantOrderListAdapter(private val grabListener: View.OnClickListener) :
    RecyclerView.Adapter<BaseRecyclerViewHolder>() {

    data class Data(val banners: List<String>? = null, val order: InstantOrderListViewModel.Order? = null)

    private val items = mutableListOf<Data>()

    fun setData(data: List<Data>) {
        items.clear()
        items.addAll(data)
        /**
         * Notifies for the whole list, since old and new rows are not compared.
         */
        notifyDataSetChanged()
    }

    /**
     * The type depends only on whether order is null, so a Data holding both banners and an order
     * is shown as an order row.
     */
    override fun getItemViewType(position: Int) = if (items[position].order == null) TYPE_BANNER else TYPE_ORDER

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseRecyclerViewHolder =
        if (viewType == TYPE_BANNER) BannerViewHolder(OrderSelectorBannerView(parent.context))
        else OrderViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_order_selector_item, parent, false))

    override fun onBindViewHolder(holder: BaseRecyclerViewHolder, position: Int) {
        holder.bind(items[position], position, grabListener)
    }

    override fun getItemCount() = items.size

    companion object {
        const val TYPE_BANNER = 0
        const val TYPE_ORDER = 1
    }
}

/**
 * 列表项
 */
abstract class BaseRecyclerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener)
}

/**
 * 一个订单：起终点、价格与抢单按钮
 */
class OrderViewHolder(view: View) : BaseRecyclerViewHolder(view) {
    override fun bind(itemData: InstantOrderListAdapter.Data, position: Int, listener: View.OnClickListener) {
        // Returns early if handed a banner entry, leaving the row's previous contents in place.
        val order = itemData.order ?: return
        itemView.findViewById<TextView>(R.id.order_route).text = "${order.from} → ${order.to}"
        itemView.findViewById<TextView>(R.id.order_price).text = order.price
        val grab = itemView.findViewById<OrderSelectorGrabButton>(R.id.order_grab)
        grab.updateOrderId(order.oid)
        grab.tag = order
        grab.setOnClickListener(listener)
    }
}
