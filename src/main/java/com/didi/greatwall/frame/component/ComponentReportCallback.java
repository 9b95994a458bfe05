/*
 * Receives a component's final result and logs a CITGRP event built from the shared base
 * parameters plus the reported code and component id. It then forwards the outcome to the
 * execution's listener: on code 0 the merged per-component results, otherwise the given data or a
 * failure result. The outer flow's finish() runs last on every path.
 */
package com.didi.greatwall.frame.component;

import com.didi.greatwall.callback.ComponentResultListener;
import com.didi.greatwall.frame.http.EventReporter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ComponentReportCallback implements ComponentResultListener {
    final ComponentExecutor.Execution client;

    ComponentReportCallback(ComponentExecutor.Execution client) {
        this.client = client;
    }

    @Override
    public void onReport(int code, JSONObject data) {
        // Copying baseParams keeps the added event keys out of the shared map.
        Map extra = new HashMap(client.outer.baseParams);
        extra.put("cmd", "CITGRP");
        extra.put("code", data == null ? null : data.opt("code"));
        extra.put("compId", client.outer.componentId);
        EventReporter.report(extra);
        if (code == 0) {
            try {
                // merge the results of all components into one object
                JSONObject json = new JSONObject();
                for (String key : client.outer.results.keySet()) {
                    json.put(key, client.outer.results.get(key));
                }
                client.listener.onReport(0, json);
            } catch (JSONException e) {
                e.printStackTrace();
                // A JSON error while merging downgrades success to code 4 with an error result.
                client.listener.onReport(4, ResultJson.errorResult(client.outer.source));
            }
        } else {
            // A non-zero code passes through unchanged, with a generic failure result substituted
            // when no data arrived.
            client.listener.onReport(code, data == null ? ResultJson.failureResult(client.outer.source) : data);
        }
        client.outer.finish();
    }
}
