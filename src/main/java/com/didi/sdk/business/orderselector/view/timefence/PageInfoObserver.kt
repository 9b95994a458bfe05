/*
 * Routes each change of the disallow page info to the fragment: a non-null value is bound into the
 * page, and null closes it, as DisallowTimeCountListener posts when its countdown ends.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.Observer
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo

internal class PageInfoObserver(private val fragment: TimeFenceInterceptFragment) : Observer<OrderSelectorDisableInfo?> {

    override fun onChanged(it: OrderSelectorDisableInfo?) {
        onPageInfoChanged(it)
    }

    private fun onPageInfoChanged(pageInfo: OrderSelectorDisableInfo?) {
        if (pageInfo != null) {
            fragment.bindPageInfo(pageInfo)
        } else {
            fragment.closePage()
        }
    }
}
