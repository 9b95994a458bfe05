package com.peltelin.driver.eventbus;

/**
 * 实时费用事件：source 为订单号，payload 为费用文本
 */
public class FeeEvent extends Event {
    // 费用时间戳
    public int timestamp;
    // 费用
    public double fee;
}
