/*
 * Base for listeners of one Wire-encoded kind of app push message: subclasses name the message
 * type, body kind and body class, and receive the parsed body.
 */
package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.AppPushMessageReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * 处理一种应用推送消息：消息类型与消息体类型都匹配时，用Wire解析消息体并交给 onReceived
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener() {

    abstract fun getMsgTypeEnum(): MsgType
    abstract fun getPayloadTypeEnum(): PushMessageType
    abstract fun getPayloadMsgTypeClazz(): Class<T>
    abstract fun onReceived(wire: Wire, msg: T)

    override fun onMessage(msgType: Int, data: ByteArray) {
        if (msgType != getMsgTypeEnum().value) {
            return
        }
        val message = WIRE.parseFrom(data, AppPushMessageReq::class.java)
        // A mismatched kind or a null body is skipped without calling onReceived.
        if (message.type == getPayloadTypeEnum() && message.payload != null) {
            onReceived(WIRE, WIRE.parseFrom(message.payload.toByteArray(), getPayloadMsgTypeClazz()))
        }
    }

    companion object {
        /**
         * One Wire instance serves every subclass and is created once with the class.
         */
        private val WIRE = Wire()
    }
}
