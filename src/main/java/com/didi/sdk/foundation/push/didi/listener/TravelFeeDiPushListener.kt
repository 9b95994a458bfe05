/*
 * Fixes the message type, payload type and payload class for AbsNormalDiPushListener, all tied to
 * TravelRealtimeFeeReqV2. All three are final, so subclasses cannot redirect this listener.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.TravelRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 仅监听行程实时费用相关的推送（V2）
 */
abstract class TravelFeeDiPushListener: AbsNormalDiPushListener<TravelRealtimeFeeReqV2>() {

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * Only this payload enum differs from the order fee listener, which returns the same message
     * type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType = PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2

    /**
     * The Class object gives a runtime form to the generic argument, which is erased.
     */
    final override fun getPayloadMsgTypeClazz(): Class<TravelRealtimeFeeReqV2> = TravelRealtimeFeeReqV2::class.java

}
