package com.peltelin.driver.eventbus;

/**
 * Plain mutable data holder with public fields and no validation.
 */
public class Event {
    // 事件类型
    public int eventType;
    // 事件载荷
    public String payload;
    // 该事件当前权重
    public double weight;
    // 原始事件来源
    public String source;
}
