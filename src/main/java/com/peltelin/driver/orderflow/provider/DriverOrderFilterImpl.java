/*
 * Order filter that accepts only BroadOrder messages, and only while the order-listening proxy
 * reports that it is enabled. It declares no filter type and returns one FilterParams created with
 * the instance.
 */
package com.peltelin.driver.orderflow.provider;

import com.didi.sdk.business.api.broadorder.DriverOrderFilter;
import com.didi.sdk.business.api.broadorder.model.FilterParams;
import com.didi.sdk.business.api.broadorder.model.FilterParamsImpl;
import com.didi.sdk.business.api.broadorder.BroadOrderServiceProviderProxy;
import com.didi.sdk.business.broadorder.model.BroadOrder;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

/**
 * 订单过滤：听单未开启时不接受订单
 */
public class DriverOrderFilterImpl implements DriverOrderFilter {

    private final FilterParams params = FilterParamsImpl.create();

    @Override
    public boolean accept(Object msg) {
        // instanceof is false for null, so null messages are rejected.
        return msg instanceof BroadOrder && BroadOrderServiceProviderProxy.getInstance().isEnabled();
    }

    @Override
    public DriverOrderFilterType getFilterType() {
        return DriverOrderFilterType.kDriverOrderFilterTypeNone;
    }

    @Override
    public FilterParams getFilterParams() {
        return params;
    }
}
