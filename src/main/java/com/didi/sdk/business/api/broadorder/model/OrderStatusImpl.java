/*
 * Stores a status code and an extra value, and answers the status predicates by comparing the code
 * with fixed numbers. Instances come from the from method, which copies the serving provider's
 * status code and source status. withCode and withExtra then change the same object in place and
 * return it, rather than making a copy.
 */
package com.didi.sdk.business.api.broadorder.model;

import com.didi.sdk.business.api.serving.state.ServingProvider;

public class OrderStatusImpl implements OrderStatus {

    public int code;

    public int extra = 0;

    private OrderStatusImpl() {
    }

    private OrderStatusImpl(int code, int extra) {
        this.code = code;
        this.extra = extra;
    }

    /**
     * Reads both values once, so later changes in the provider are not reflected; a null provider
     * throws NullPointerException.
     */
    public static OrderStatus from(final ServingProvider serving) {
        return new OrderStatusImpl(serving.getStatusCode(), serving.getSourceStatus());
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public OrderStatus withCode(int code) {
        return setCode(code);
    }

    @Override
    public int getExtra() {
        return extra;
    }

    @Override
    public OrderStatus withExtra(int extra) {
        return setExtra(extra);
    }

    public OrderStatusImpl setExtra(int extra) {
        this.extra = extra;
        return this;
    }

    @Override
    public boolean isPending() {
        return code == 2011;
    }

    @Override
    public boolean isOn() {
        return code == 1;
    }

    @Override
    public boolean isCompleted() {
        return code == 2;
    }

    @Override
    public boolean isMode4() {
        return code == 4;
    }

    public OrderStatusImpl setCode(int code) {
        this.code = code;
        return this;
    }
}
