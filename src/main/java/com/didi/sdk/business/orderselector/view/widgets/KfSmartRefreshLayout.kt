/*
 * A FrameLayout that tracks a refresh flag. autoRefresh sets the flag and runs a 300 ms animation
 * whose listener holds this layout. finishRefresh posts a RefreshRunnable after the given delay,
 * and finishRefreshInternal clears the flag and reports success and noMoreData to
 * animSpinnerCallback.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * 下拉刷新：开始刷新时转圈并通知 animSpinnerCallback，结束时（可延迟）收起
 */
class KfSmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    interface AnimSpinnerCallback {
        fun onSpinnerStart()
        fun onRefreshFinished(success: Boolean, noMoreData: Boolean?)
    }

    var animSpinnerCallback: AnimSpinnerCallback? = null
    var isRefreshing = false
        private set

    fun autoRefresh() {
        isRefreshing = true
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = SPINNER_MILLIS
            addListener(SpinnerAnimatorListener(this@KfSmartRefreshLayout))
            start()
        }
    }

    fun finishRefresh(delay: Int, success: Boolean, noMoreData: Boolean?) {
        // The delay is in milliseconds; even 0 runs later through the message queue, not inside
        // this call.
        postDelayed(RefreshRunnable(this, delay, success, noMoreData), delay.toLong())
    }

    fun finishRefreshInternal(delay: Int, success: Boolean, noMoreData: Boolean?) {
        // The delay argument is not used here, and the flag is cleared even when no callback is
        // set.
        isRefreshing = false
        animSpinnerCallback?.onRefreshFinished(success, noMoreData)
    }

    companion object {
        private const val SPINNER_MILLIS = 300L
    }
}
