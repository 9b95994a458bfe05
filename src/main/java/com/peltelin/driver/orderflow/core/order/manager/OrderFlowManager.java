/*
 * Process-wide singleton that turns a passenger-cancel push into a local broadcast. The broadcast
 * uses ACTION_PASSENGER_CANCEL and carries the order id under EXTRA_ORDER_ID, for receivers
 * registered with LocalBroadcastManager.
 */
package com.peltelin.driver.orderflow.core.order.manager;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.peltelin.driver.gsui.base.BaseContext;
import com.peltelin.driver.orderflow.ordercontrol.push.model.PassengerCancelMessage;
import com.peltelin.driver.sdk.log.AppLog;

/**
 * 订单流程
 */
public final class OrderFlowManager {

    public static final String ACTION_PASSENGER_CANCEL = "action_passenger_cancel";
    public static final String EXTRA_ORDER_ID = "oid";

    private static final OrderFlowManager INSTANCE = new OrderFlowManager();

    private OrderFlowManager() {
    }

    public static OrderFlowManager getInstance() {
        return INSTANCE;
    }

    /**
     * 乘客取消订单：通知订单页面结束该订单
     */
    public void onPassengerCancel(PassengerCancelMessage message) {
        AppLog.getInstance().log("passenger cancelled order " + message.orderId);
        // Receivers read the order id back with EXTRA_ORDER_ID. A null orderId is still sent as a
        // null extra.
        Intent intent = new Intent(ACTION_PASSENGER_CANCEL).putExtra(EXTRA_ORDER_ID, message.orderId);
        LocalBroadcastManager.getInstance(BaseContext.getContext()).sendBroadcast(intent);
    }
}
