/*
 * Builds the home list for HomeFragment. refresh asks HomeRepository for page info. On success,
 * show reads the stored messages from HomeMsgManager and publishes a header row followed by either
 * the message rows or one empty-tips row through listData. netError carries the failure flag.
 */
package com.peltelin.driver.home.component.mainview

import androidx.lifecycle.MutableLiveData
import com.peltelin.driver.home.HomeRepository
import com.peltelin.driver.home.model.HomePageInfo
import com.peltelin.driver.msg.HomeMsgManager

/**
 * 首页列表：头部，其后是已保存的消息卡片，没有消息时是空提示
 */
class HomePresenter {

    val listData = MutableLiveData<MutableList<HomeListAdapter.ItemData>>()
    val netError = MutableLiveData<Boolean>()
    private var empty = true

    fun isEmpty(): Boolean = empty

    fun refresh() {
        HomeRepository.request(object : HomeRepository.Callback {
            override fun onRequestFinish(homePageInfo: HomePageInfo) {
                show(homePageInfo)
            }
        })
    }

    private fun show(pageInfo: HomePageInfo) {
        // setValue must run on the main thread, so the repository callback has to arrive there.
        netError.value = pageInfo.isFailed
        if (pageInfo.isFailed) {
            // On failure listData is left untouched, so it keeps its previous value.
            return
        }
        // loadAll queries the content provider on the calling thread. Messages whose type has no
        // card holder are dropped here.
        val msgs = HomeMsgManager.loadAll().filter { it.mType in HomeListAdapter.MSG_TYPES }
        empty = msgs.isEmpty()
        val list = mutableListOf(HomeListAdapter.ItemData(HomeListAdapter.TYPE_HEADER,
            pageInfo.header ?: HomePageInfo.HeaderInfo()))
        if (empty) {
            list.add(HomeListAdapter.ItemData(HomeListAdapter.TYPE_EMPTY, null))
        } else {
            // mapTo appends to list after the header and keeps loadAll's order, newest first.
            msgs.mapTo(list) { HomeListAdapter.ItemData(it.mType, it) }
        }
        listData.value = list
    }
}
