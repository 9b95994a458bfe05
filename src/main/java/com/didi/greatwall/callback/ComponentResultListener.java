/*
 * Callback taking a component flow's result code and its JSON data.
 */
package com.didi.greatwall.callback;

import org.json.JSONObject;

/**
 * 组件流程的结果：code 为0时成功
 */
public interface ComponentResultListener {
    void onReport(int code, JSONObject data);
}
