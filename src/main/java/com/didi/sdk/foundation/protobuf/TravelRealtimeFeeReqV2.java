/*
 * Wire message with no declared fields; build just wraps the builder in a new instance through the
 * private constructor.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;

/**
 * 行程实时费用
 */
public final class TravelRealtimeFeeReqV2 extends Message {

    private TravelRealtimeFeeReqV2(Builder builder) {
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<TravelRealtimeFeeReqV2> {
        @Override
        public TravelRealtimeFeeReqV2 build() {
            return new TravelRealtimeFeeReqV2(this);
        }
    }
}
