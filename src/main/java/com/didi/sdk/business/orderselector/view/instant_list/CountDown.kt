/*
 * Wraps CountdownTimer with one-second ticks and passes the whole seconds left to a listener.
 */
package com.didi.sdk.business.orderselector.view.instant_list

import com.didi.sdk.tools.utils.CountdownTimer
import com.didi.sdk.tools.utils.TimerCount

/**
 * 倒计时的回调：每秒剩余秒数，以及结束
 */
abstract class CountDownListener {
    abstract fun onTick(timeLeftInSeconds: Long)
    abstract fun onFinish()
}

/**
 * 按秒倒计时 millisInFuture 毫秒
 */
class CountDownTimerCount(millisInFuture: Long, private val listener: CountDownListener) : TimerCount {

    private val timer = object : CountdownTimer(millisInFuture, 1000L) {
        override fun onFinish() = listener.onFinish()
        // Rounds up. For example, 4200 ms left gives (4200 + 999) / 1000 = 5, and 1000 ms gives 1.
        override fun onTick(millisUntilFinished: Long) = listener.onTick((millisUntilFinished + 999) / 1000)
    }

    fun start() {
        timer.start()
    }

    override fun cancel() {
        timer.cancel()
    }
}
