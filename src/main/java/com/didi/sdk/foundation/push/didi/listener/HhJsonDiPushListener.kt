/*
 * Base for listeners of one JSON-bodied kind of app push message; the three subclasses below fix
 * that kind to marketing, pay or register result.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener
import com.squareup.wire.Wire
import org.json.JSONException
import org.json.JSONObject

/**
 * 处理消息体为JSON的一种应用推送消息；消息体不是JSON对象时交给 onReceive 的是null
 */
abstract class HhJsonDiPushListener(private val payloadType: PushMessageType) : DiPushListener() {

    abstract fun onReceive(data: JSONObject?)

    override fun onMessage(msgType: Int, data: ByteArray) {
        if (msgType != MsgType.kMsgTypeAppPushMessageReq.value) {
            return
        }
        // A new Wire instance parses every envelope; a malformed one throws out of onMessage,
        // where DiPushManager logs it.
        val message = Wire().parseFrom(data, AppPushMessageReq::class.java)
        if (message.type == payloadType) {
            onReceive(try {
                // Example: body {"a":1} gives a JSONObject, while a null body becomes "" and a
                // body such as [1] is not an object; both throw JSONException and yield null.
                JSONObject(message.payload?.utf8() ?: "")
            } catch (e: JSONException) {
                null
            })
        }
    }
}

abstract class HhMarketingMsgDiPushListener : HhJsonDiPushListener(PushMessageType.kPushMessageTypeMarketingMsg)

abstract class HhPayDiPushListener : HhJsonDiPushListener(PushMessageType.kPushMessageTypePayMsg)

abstract class HhRegisterResultDiPushListener : HhJsonDiPushListener(PushMessageType.kPushMessageTypeRegisterResultMsg)
