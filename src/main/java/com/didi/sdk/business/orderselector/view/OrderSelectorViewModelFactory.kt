/*
 * Hands out creators that build each tab's list data for a given ViewModelStoreOwner. Every call
 * makes a new creator.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelStoreOwner

/**
 * 各标签列表数据的创建
 */
object OrderSelectorViewModelFactory {

    interface Creator {
        fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ListViewModel
    }

    fun instantList(): InstantOrderListViewModelCreator = InstantOrderListViewModelCreator()
}
