/*
 * Supplies the home list's empty-state row, a holder whose view comes from its own layout and
 * whose bind changes nothing.
 */
package com.peltelin.driver.home.component.mainview.viewholder.emptytips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.R
import com.peltelin.driver.home.component.mainview.HomeListAdapter

class HomeEmptyViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {

    companion object {
        /**
         * Inflates with attachToRoot false so the parent attaches the view later, while root still
         * supplies layout params.
         */
        fun build(layoutInflater: LayoutInflater, root: ViewGroup): HomeEmptyViewHolder {
            val item = layoutInflater.inflate(
                R.layout.layout_home_empty_view,
                root,
                false
            )
            return HomeEmptyViewHolder(item)
        }
    }


    /**
     * Empty, so the row shows only what its layout holds and ignores item data and position.
     */
    override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
    }
}
