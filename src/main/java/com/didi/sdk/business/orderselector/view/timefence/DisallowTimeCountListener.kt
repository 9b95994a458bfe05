/*
 * Countdown listener that ignores ticks and, on finish, sets the view model's page info to null,
 * which PageInfoObserver treats as closing the page.
 */
package com.didi.sdk.business.orderselector.view.timefence

import com.didi.sdk.business.orderselector.view.instant_list.CountDownListener

internal class DisallowTimeCountListener(val viewModel: TimeFenceInterceptViewModel) : CountDownListener() {

    override fun onTick(timeLeftInSeconds: Long) {

    }

    override fun onFinish() {
        viewModel.mutablePageInfo.value = null
    }

}
