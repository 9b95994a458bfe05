/*
 * Selector tabs, each carrying its display title as a fixed string.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * 选单页的标签
 */
enum class OrderTabType(val title: String) {
    HH_SELECTOR("选单"),
    Instant("实时单"),
    ImmediateReservation("预约单")
}
