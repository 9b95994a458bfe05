/*
 * Generic callback for typed DmcMsg pushes that declares several integer message types it targets.
 */
package com.didi.sdk.business.api.push

import com.didi.sdk.business.api.push.model.DmcMsg

/**
 * 下行数据通用接口
 */
interface DmcDiPushListener<T> {
    @Throws(Throwable::class)
    fun onReceived(dmcMsg: DmcMsg<T>)
    fun getTargetMsgTypes(): IntArray
}
