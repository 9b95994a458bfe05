/*
 * Fixes the message type, payload type and payload class that AbsNormalDiPushListener asks for,
 * all tied to OrderRealtimeFeeReqV2. All three are final, so subclasses cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OrderRealtimeFeeReqV2
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 仅监听订单实时费用相关的推送（V2）
 */
abstract class OrderFeeDiPushListener: AbsNormalDiPushListener<OrderRealtimeFeeReqV2>() {

    /**
     * The pay and travel fee listeners return this same message type, so only the payload type
     * tells them apart.
     */
    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeOrderRealtimeFeeReqV2

    /**
     * Generic type arguments are erased at runtime, so this Class object is the payload type's
     * only runtime form here.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OrderRealtimeFeeReqV2> = OrderRealtimeFeeReqV2::class.java

}
