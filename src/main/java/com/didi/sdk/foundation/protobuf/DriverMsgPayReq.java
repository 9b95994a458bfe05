/*
 * Wire message with no declared fields; its builder only produces an empty instance through the
 * private constructor.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * 司机支付消息
 */
public final class DriverMsgPayReq extends Message {

    private DriverMsgPayReq(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<DriverMsgPayReq> {
        @Override
        public DriverMsgPayReq build() {
            return new DriverMsgPayReq(this);
        }
    }
}
