/*
 * Binds the direct-route options in the shared items list to padded TextViews, one row each. A row
 * whose selected value is 1 uses the highlight colour, and every other row is dark grey. Each row
 * gets its own click listener, built from the adapter and its position.
 */
package com.didi.sdk.business.modesettings.dest

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.model.RealItems

/**
 * 顺路程度选项列表，单选
 */
class DestAdapter(val items: MutableList<Any>) : RecyclerView.Adapter<DestAdapter.Holder>() {

    class Holder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(TextView(parent.context).apply {
            val padding = resources.getDimensionPixelSize(R.dimen.home_card_padding)
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The cast assumes every entry is a RealItems.IsDirect; any other type throws here.
        val item = items[position] as RealItems.IsDirect
        holder.textView.text = item.text
        holder.textView.setTextColor(if (item.selected == 1) holder.textView.context.getColor(R.color.highlight) else Color.DKGRAY)
        holder.textView.setOnClickListener(DestItemClickListener(this, position))
    }

    override fun getItemCount(): Int = items.size
}
