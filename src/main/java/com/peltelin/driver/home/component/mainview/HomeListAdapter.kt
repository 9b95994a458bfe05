/*
 * RecyclerView adapter for the home list. refresh queues a RefreshDiffTask on one background
 * thread shared by every adapter instance, where the new list is compared against mList with
 * DiffCallback. The type of each row is used as its view type, and onCreateViewHolder maps that
 * type to a card holder.
 */
package com.peltelin.driver.home.component.mainview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.peltelin.driver.home.component.mainview.viewholder.emptytips.HomeEmptyViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.header.HomeHeaderViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeNormalMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomePicMsgViewHolder
import com.peltelin.driver.home.component.mainview.viewholder.msg.HomeServeNoticeMsgViewHolder
import java.util.concurrent.Executors

/**
 * 首页列表：新列表在后台线程比对后再在UI线程更新
 */
class HomeListAdapter : RecyclerView.Adapter<HomeListAdapter.AbsViewHolder>() {

    /**
     * Row model. Data-class equality compares both type and data, and DiffCallback relies on that
     * to decide whether contents changed.
     */
    data class ItemData(val type: Int, val data: Any?)

    var mList: MutableList<ItemData> = mutableListOf()
    val mUpdateCallback by lazy(HomeListAdapterUpdateCallback(this))

    fun refresh(list: MutableList<ItemData>?) {
        /**
         * A null list is treated as empty, so the diff removes every row. The executor is
         * single-threaded, so refreshes run one at a time in the order they were submitted.
         */
        executor.execute(RefreshDiffTask(this, list ?: mutableListOf()))
    }

    class DiffCallback(private val old: MutableList<ItemData>, private val new: MutableList<ItemData>) :
        DiffUtil.Callback() {
        override fun getOldListSize() = old.size
        override fun getNewListSize() = new.size
        /**
         * Rows match by type alone, so a same-type row whose message changed is reported as a
         * content change, not as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition].type == new[newItemPosition].type
        /**
         * Uses ItemData equality, so the row changes when either its type or its data differs.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            old[oldItemPosition] == new[newItemPosition]
    }

    abstract class AbsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract fun bind(itemData: ItemData, position: Int)
        /**
         * The default ignores partial payloads. Holders that support partial updates override
         * this.
         */
        open fun bindPartial(payloads: Map<String, Any>) {}
    }

    override fun getItemCount() = mList.size

    override fun getItemViewType(position: Int) = mList[position].type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type not listed, including TYPE_EMPTY, gets the empty-tips holder.
        return when (viewType) {
            TYPE_HEADER -> HomeHeaderViewHolder.build(inflater, parent)
            TYPE_PIC_MSG -> HomePicMsgViewHolder.build(inflater, parent)
            TYPE_NORMAL_MSG -> HomeNormalMsgViewHolder.build(inflater, parent)
            TYPE_SERVE_NOTICE_MSG -> HomeServeNoticeMsgViewHolder.build(inflater, parent)
            else -> HomeEmptyViewHolder.build(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: AbsViewHolder, position: Int) {
        holder.bind(mList[position], position)
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_EMPTY = 1
        const val TYPE_PIC_MSG = 3
        const val TYPE_NORMAL_MSG = 5
        const val TYPE_SERVE_NOTICE_MSG = 6
        /**
         * HomePresenter keeps only stored messages whose type is in this set.
         */
        val MSG_TYPES = setOf(TYPE_PIC_MSG, TYPE_NORMAL_MSG, TYPE_SERVE_NOTICE_MSG)
        /**
         * One thread held in the companion object, so it is shared by all adapter instances.
         */
        private val executor = Executors.newSingleThreadExecutor()
    }
}
