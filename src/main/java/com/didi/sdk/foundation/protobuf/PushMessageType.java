/*
 * Kinds of body an AppPushMessageReq can carry; per the comment below, 4 to 6 are JSON bodies,
 * which the HhJsonDiPushListener subclasses select by comparing the parsed type.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 应用推送消息的消息体类型
 */
public enum PushMessageType implements ProtoEnum {
    kPushMessageTypeOrderRealtimeFeeReqV2(1),
    kPushMessageTypeTravelRealtimeFeeReqV2(2),
    kPushMessageTypeDriverMsgPayReq(3),
    // 以下消息体为JSON
    kPushMessageTypeMarketingMsg(4),
    kPushMessageTypePayMsg(5),
    kPushMessageTypeRegisterResultMsg(6);

    private final int value;

    PushMessageType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
