/*
 * Enums for selector state and fetch requests; only OpenStatus maps to a numeric value.
 */
package com.didi.sdk.business.orderselector.constants

/**
 * 选单开放状态
 */
enum class OpenStatus(val value: Int) {
    CLOSED(0),
    OPEN(1)
}

/**
 * 拉单的原因
 */
enum class RequestScene {
    ENTER, REFRESH, LOAD_MORE
}

/**
 * 拉单的操作
 */
enum class OperationType {
    AUTO, MANUAL
}
