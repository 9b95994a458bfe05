/*
 * Builds the small JSON results a component flow reports, each with a source and a fixed status
 * word.
 */
package com.didi.greatwall.frame.component;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 组件流程的结果数据
 */
final class ResultJson {

    private ResultJson() {
    }

    static JSONObject errorResult(String source) {
        return result(source, "error");
    }

    static JSONObject failureResult(String source) {
        return result(source, "failure");
    }

    private static JSONObject result(String source, String status) {
        try {
            return new JSONObject().put("source", source).put("status", status);
        } catch (JSONException e) {
            // Keys are constant strings, so put is not expected to throw; the checked exception is
            // rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
