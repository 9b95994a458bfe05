/*
 * Pairs an ActionResult with an int type code; the constructor stores both as given and does not
 * check the code against the three TYPE constants.
 */
package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * 动作执行结果事件，带结果状态
 */
public class ActionResultEvent {

    // 失败
    public static final int TYPE_FAILURE = 1;
    // pending
    public static final int TYPE_PENDING = 2;
    // 成功
    public static final int TYPE_SUCCESS = 3;
    // 执行结果
    public ActionResult result;
    // 类型
    public int type;

    public ActionResultEvent(ActionResult result, int type) {
        this.result = result;
        this.type = type;
    }
}
