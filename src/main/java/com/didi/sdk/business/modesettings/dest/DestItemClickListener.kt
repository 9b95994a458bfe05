/*
 * Makes one row of the destination adapter single-select: clicking an unselected row clears every
 * row, then marks this one.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import com.didi.sdk.business.modesettings.model.RealItems

class DestItemClickListener(private val adapter: DestAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every item must be a RealItems.IsDirect, otherwise the casts throw ClassCastException.
        val items: List<Any> = adapter.items
        val selected = (items[position] as RealItems.IsDirect)
            .selected
        // Clicking an already selected row changes nothing, so a choice cannot be cleared by
        // tapping it again.
        if (selected == 0) { // 如果是未选中状态的勾选动作
            for (i in adapter.items.indices) {
                (adapter.items[i] as RealItems.IsDirect)
                    .selected = 0
            }
            (adapter.items[position] as RealItems.IsDirect).selected = 1
            adapter.notifyDataSetChanged()
        }
    }
}
