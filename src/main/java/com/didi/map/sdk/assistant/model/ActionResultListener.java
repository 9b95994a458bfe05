/*
 * Single-method callback interface through which an ActionResult is delivered to implementers.
 */
package com.didi.map.sdk.assistant.model;

import com.didi.map.sdk.assistant.net.action.ActionResult;

/**
 * action 执行结果回调监听
 */
public interface ActionResultListener {

    public void onActionResult(ActionResult result);
}
