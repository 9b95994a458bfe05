/*
 * Base type that DiPushManager calls with every message type and the raw bytes; each subclass
 * filters for itself.
 */
package com.didi.sdk.foundation.push.didi.listener.base

/**
 * 长连接消息监听：收到每条消息，自行判断是否处理
 */
abstract class DiPushListener {
    abstract fun onMessage(msgType: Int, data: ByteArray)
}
