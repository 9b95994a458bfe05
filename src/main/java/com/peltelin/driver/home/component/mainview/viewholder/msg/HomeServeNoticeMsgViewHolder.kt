/*
 * Notice message card that reuses the normal message card entirely. build inflates
 * HomeNormalMsgViewHolder's layout, and the click override only calls the parent.
 */
package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltelin.driver.msg.db.HomeMsg

class HomeServeNoticeMsgViewHolder(itemView: View) : HomeNormalMsgViewHolder(itemView) {

    override fun performCardClick(msg: HomeMsg) {
        super.performCardClick(msg)
    }

    companion object {

        fun build(layoutInflater: LayoutInflater, group: ViewGroup?): HomeServeNoticeMsgViewHolder {
            // The parent's layout is used so the views the superclass looks up are present.
            val view = layoutInflater.inflate(HomeNormalMsgViewHolder.getLayoutId(), group, false)
            return HomeServeNoticeMsgViewHolder(view)
        }
    }
}
