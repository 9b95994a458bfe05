/*
 * Wire envelope for a pushed app message: field 1 names the kind of body and field 2 holds its
 * bytes, which listeners decode as a nested Wire message or as UTF-8 JSON according to that kind.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import okio.ByteString;

/**
 * 应用推送消息：消息体类型与消息体
 */
public final class AppPushMessageReq extends Message {

    @ProtoField(tag = 1, type = Datatype.ENUM)
    public final PushMessageType type;
    /**
     * Null when absent; AbsNormalDiPushListener then skips the message and HhJsonDiPushListener
     * parses an empty string.
     */
    @ProtoField(tag = 2, type = Datatype.BYTES)
    public final ByteString payload;

    private AppPushMessageReq(Builder builder) {
        type = builder.type;
        payload = builder.payload;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<AppPushMessageReq> {
        public PushMessageType type;
        public ByteString payload;

        public Builder type(PushMessageType type) {
            this.type = type;
            return this;
        }

        public Builder payload(ByteString payload) {
            this.payload = payload;
            return this;
        }

        @Override
        public AppPushMessageReq build() {
            return new AppPushMessageReq(this);
        }
    }
}
