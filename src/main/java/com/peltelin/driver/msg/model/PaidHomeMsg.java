/*
 * Paid message card. parse delegates to HomeMsg.parse, which tags the message with the current
 * driver.
 */
package com.peltelin.driver.msg.model;

import com.peltelin.driver.msg.db.HomeMsg;

/**
 * 已支付消息卡片
 */
public class PaidHomeMsg extends HomeMsg {

    public static PaidHomeMsg parse(String json) {
        return HomeMsg.parse(json, PaidHomeMsg.class);
    }
}
