/*
 * Reads wall-clock milliseconds; JvmStatic lets Java call it as a static method.
 */
package com.didi.sdk.business.orderselector.time

/**
 * 当前时间（毫秒）
 */
object TimeProvider {
    @JvmStatic
    fun currentTime(): Long = System.currentTimeMillis()
}
