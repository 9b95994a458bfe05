/*
 * Receives NetRequest results: parsed data, possibly null, on success, or a BaseNetResponse with
 * errno and errmsg on failure.
 */
package com.didi.sdk.foundation.net

/**
 * 请求结果回调，在主线程执行；id 为接口名
 */
interface NetRequestCallback<T> {
    fun onReceiveResponse(id: String?, response: T?)
    fun onReceiveError(id: String?, response: BaseNetResponse)
}
