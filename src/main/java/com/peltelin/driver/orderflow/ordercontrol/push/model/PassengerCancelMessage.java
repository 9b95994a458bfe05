/*
 * Push payload that names the cancelled order and is passed to OrderFlowManager.onPassengerCancel.
 */
package com.peltelin.driver.orderflow.ordercontrol.push.model;

/**
 * 乘客取消订单的推送
 */
public class PassengerCancelMessage {
    public String orderId;
}
