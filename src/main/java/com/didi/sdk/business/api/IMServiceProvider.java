/*
 * Contract types for the messaging module; OrderSource reports an order's state as an int.
 */
package com.didi.sdk.business.api;

public interface IMServiceProvider {

    /**
     * 订单来源，提供订单状态
     */
    interface OrderSource {
        int getOrderState();
    }
}
