/*
 * Holds the intercept page's disallow info as LiveData and, when the page is closed until a future
 * open time, runs a countdown that clears the info at that moment. setupWith must get the fragment
 * whose arguments hold the info under "disallowInfo"; without it nothing is published. Any running
 * timer is cancelled before a new one starts and when the view model is cleared.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.didi.sdk.business.orderselector.constants.OpenStatus
import com.didi.sdk.business.orderselector.model.OrderSelectorDisableInfo
import com.didi.sdk.business.orderselector.view.instant_list.CountDownTimerCount
import com.didi.sdk.tools.utils.TimerCount

internal class TimeFenceInterceptViewModel : ViewModel() {

    internal val mutablePageInfo = MutableLiveData<OrderSelectorDisableInfo>()
    val pageInfo: LiveData<OrderSelectorDisableInfo> = mutablePageInfo

    private val disallowTimeCountListener = DisallowTimeCountListener(this)

    private var timer: TimerCount? = null

    fun setupWith(page: TimeFenceInterceptFragment) {
        (page.arguments?.getParcelable<OrderSelectorDisableInfo>("disallowInfo"))?.let {
            mutablePageInfo.value = it
            if (it.openStatus == OpenStatus.CLOSED.value) {
                // Count down until the header's open time, if it is still ahead
                it.headerInfo?.takeIf { info -> info.openTime > 0L }?.let { info ->
                    val limitOpenTime = info.openTime -
                            (com.didi.sdk.business.orderselector.time.TimeProvider.currentTime())
                    // Example: openTime 1000 and current time 400 leave 600, so a 600 countdown
                    // starts; at or past the open time no countdown runs and the info stays
                    // published.
                    if (limitOpenTime > 0) {
                        startDisallowCountDown(limitOpenTime)
                    }
                }
            }
        }
    }

    private fun startDisallowCountDown(timeLeft: Long) {
        stopDisallowCountDown()
        timer = CountDownTimerCount(timeLeft, disallowTimeCountListener).also {
            it.start()
        }
    }

    private fun stopDisallowCountDown() = timer?.cancel()

    override fun onCleared() {
        stopDisallowCountDown()
        super.onCleared()
    }

}
