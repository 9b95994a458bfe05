/*
 * Wire message for an order's realtime fee with four optional fields, filled through a chainable
 * Builder whose build copies them into final fields.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

/**
 * 订单实时费用
 */
public final class OrderRealtimeFeeReqV2 extends Message {

    /**
     * Parsed messages leave a missing timestamp null; this 0 is the value to fall back on.
     */
    public static final Long DEFAULT_TIMESTAMP = 0L;

    @ProtoField(tag = 1, type = Datatype.STRING)
    public final String oid;
    /**
     * INT64 maps to a boxed Long, so an absent value shows as null rather than 0.
     */
    @ProtoField(tag = 2, type = Datatype.INT64)
    public final Long timestamp;
    /**
     * The fee travels as text, not as a number.
     */
    @ProtoField(tag = 3, type = Datatype.STRING)
    public final String total_fee;
    @ProtoField(tag = 4, type = Datatype.STRING)
    public final String plutus_data;

    private OrderRealtimeFeeReqV2(Builder builder) {
        oid = builder.oid;
        timestamp = builder.timestamp;
        total_fee = builder.total_fee;
        plutus_data = builder.plutus_data;
        setBuilder(builder);
    }

    public static final class Builder extends Message.Builder<OrderRealtimeFeeReqV2> {
        public String oid;
        public Long timestamp;
        public String total_fee;
        public String plutus_data;

        /**
         * Example: new Builder().oid("a").timestamp(5L).build() yields oid a and timestamp 5 with
         * the other two fields null; setting a field twice keeps the last value.
         */
        public Builder oid(String oid) {
            this.oid = oid;
            return this;
        }

        public Builder timestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder total_fee(String total_fee) {
            this.total_fee = total_fee;
            return this;
        }

        public Builder plutus_data(String plutus_data) {
            this.plutus_data = plutus_data;
            return this;
        }

        @Override
        public OrderRealtimeFeeReqV2 build() {
            return new OrderRealtimeFeeReqV2(this);
        }
    }
}
