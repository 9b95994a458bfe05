/*
 * One shared instance rejects clicks that come within 500 ms of the last accepted one.
 */
package com.didi.sdk.tools.utils

import android.os.SystemClock

/**
 * 防止快速重复点击
 */
class ClickUtil private constructor() {

    private var lastClickTime = 0L

    /**
     * 距上次点击不足 FAST_CLICK_INTERVAL 时为快速点击；否则记下这次点击
     */
    @Synchronized
    fun isFastClick(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Rejected clicks do not move the mark: taps at 1000, 1300 and 1600 ms are accepted,
        // rejected and accepted, since 1600 is measured from 1000.
        if (lastClickTime != 0L && now - lastClickTime < FAST_CLICK_INTERVAL) {
            return true
        }
        lastClickTime = now
        return false
    }

    companion object {
        private const val FAST_CLICK_INTERVAL = 500L
        val instance = ClickUtil()
    }
}
