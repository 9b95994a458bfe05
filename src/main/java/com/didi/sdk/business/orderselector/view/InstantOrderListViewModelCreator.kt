/*
 * Builds the instant order list ViewModel through ViewModelProvider, so repeated calls with the
 * same owner share one instance.
 */
package com.didi.sdk.business.orderselector.view

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.didi.sdk.business.orderselector.view.instant_list.InstantOrderListViewModel

// 即时单列表页面的 ViewModel 创建者
class InstantOrderListViewModelCreator internal constructor() : OrderSelectorViewModelFactory.Creator {
    /**
     * The return type widens to OrderSelectorActivity.ListViewModel here; callers needing the
     * concrete type call createViewModel.
     */
    override fun create(owner: ViewModelStoreOwner): OrderSelectorActivity.ListViewModel {
        return createViewModel(owner)
    }

    fun createViewModel(owner: ViewModelStoreOwner): InstantOrderListViewModel {
        return ViewModelProvider(owner).get(InstantOrderListViewModel::class.java)
    }
}
