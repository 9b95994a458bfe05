/*
 * Protobuf enum of order filter kinds whose getValue returns the fixed wire number, 0 for none and
 * 1 for distance.
 */
package com.didi.sdk.foundation.protobuf;

import com.squareup.wire.ProtoEnum;

/**
 * 司机端订单过滤类型
 */
public enum DriverOrderFilterType implements ProtoEnum {
    kDriverOrderFilterTypeNone(0),
    kDriverOrderFilterTypeDistance(1);

    private final int value;

    DriverOrderFilterType(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
