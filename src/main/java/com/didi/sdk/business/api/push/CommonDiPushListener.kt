/*
 * Callback for raw, possibly null string push messages that declares the single integer message
 * type it targets.
 */
package com.didi.sdk.business.api.push

/**
 * 下行数据通用接口
 */
interface CommonDiPushListener {
    @Throws(Throwable::class)
    fun onReceived(msg: String?)
    fun getTargetMsgType(): Int
}
