/*
 * Common response fields read by NetRequest; errno defaults to 0, which NetRequest treats as
 * success.
 */
package com.didi.sdk.foundation.net

/**
 * 接口返回的公共部分：errno 为0表示成功
 */
open class BaseNetResponse {
    var errno: Int = 0
    var errmsg: String? = null
}
