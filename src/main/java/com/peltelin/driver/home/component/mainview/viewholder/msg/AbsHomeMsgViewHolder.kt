package com.peltelin.driver.home.component.mainview.viewholder.msg

import android.text.TextUtils
import android.view.View
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.home.component.mainview.HomeListAdapter
import com.peltelin.driver.msg.MsgClickHelper
import com.peltelin.driver.msg.db.HomeMsg
import com.peltelin.driver.util.HomeTracker

abstract class AbsHomeMsgViewHolder(itemView: View) : HomeListAdapter.AbsViewHolder(itemView) {


    /**
     * Final so every subclass gets the same type check, then refresh, then the show event.
     */
    final override fun bind(itemData: HomeListAdapter.ItemData, position: Int) {
        // get data
        val data = when (itemData.type) {
            3, 5, 6 -> {
                itemData.data as HomeMsg
            }
            else -> {
                // A type other than 3, 5 or 6 throws only in a debug build; otherwise bind returns
                // without refreshing or tracking.
                if (AppInfoService.getInstance().isDebug()) {
                    throw IllegalStateException("The type(${itemData.type}) mismatch, expect type is 3 or 6 or 5")
                } else {
                    return
                }
            }
        }

        refresh(data)
        // Runs after refresh, so an exception in refresh skips the show event.
        HomeTracker.trackShow("home", data.mStatisticsContent)
    }

    /**
     * override to tell the subclass refresh the data
     */
    abstract fun refresh(msg: HomeMsg)

    /**
     *  Set the data for the tagView, and check if the data has changed. If it has changed, set the
     *  new data to tag, otherwise clear the tag and hide the view
     *
     * @return the new data or null if not changed
     */
    protected open fun refreshTagView(tagInfo: HomeMsg.TagBean?, tagView: KfTextView): HomeMsg.TagBean? {
        // A tag equal to the one already on the view counts as unchanged, so the view is cleared
        // and hidden and null is returned; binding the same tag twice in a row hides it.
        val newTagInfo = if (tagInfo != tagView.tag) {
            tagInfo
        } else null

        // set the data to view with new tag info
        tagView.tag = newTagInfo
        if (!TextUtils.isEmpty(newTagInfo?.mText)) {
            tagView.visibility = View.VISIBLE
            tagView.text = newTagInfo?.mText
        } else {
            tagView.visibility = View.GONE
        }

        return newTagInfo
    }

    /**
     * Perform the button click
     */
    protected open fun performButtonClick(msg: HomeMsg) {
        // The third argument tells MsgClickHelper the source: 1 for the button, 3 for the whole
        // card.
        MsgClickHelper.handleClick(itemView.context, msg, 1)
        HomeTracker.trackClick("home", msg.mStatisticsContent)
    }

    /**
     * Perform the whole card click
     */
    protected open fun performCardClick(msg: HomeMsg) {
        MsgClickHelper.handleClick(itemView.context, msg, 3)
        HomeTracker.trackClick("home", msg.mStatisticsContent)
    }
}
