/*
 * Registration result card. parse delegates to HomeMsg.parse, so the message is stamped with the
 * current driver's uid.
 */
package com.peltelin.driver.msg.model;

import com.peltelin.driver.msg.db.HomeMsg;

/**
 * 注册结果消息卡片
 */
public class RegisterResultHomeMsg extends HomeMsg {

    public static RegisterResultHomeMsg parse(String json) {
        return HomeMsg.parse(json, RegisterResultHomeMsg.class);
    }
}
