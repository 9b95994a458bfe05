/*
 * Fixes the message type, payload type and payload class for AbsNormalDiPushListener, all tied to
 * DriverMsgPayReq. Subclasses cannot override them because all three are final.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 仅监听支付相关的推送
 */
abstract class PayDiPushListener: AbsNormalDiPushListener<DriverMsgPayReq>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * This enum and the class below must name the same payload.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeDriverMsgPayReq

    final override fun getPayloadMsgTypeClazz(): Class<DriverMsgPayReq> = DriverMsgPayReq::class.java

}
