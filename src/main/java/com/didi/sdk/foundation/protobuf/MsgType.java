/*
 * Message type numbers of the long connection; DiPushManager.send passes getValue to the
 * connection, and listeners compare incoming types with it.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 长连接消息类型
 */
public enum MsgType implements ProtoEnum {
    // 应用推送消息，消息体为 AppPushMessageReq
    kMsgTypeAppPushMessageReq(256);

    private final int value;

    MsgType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
