/*
 * Sends component-flow events to Omega under one fixed name, with parameters as text.
 */
package com.didi.greatwall.frame.http;

import com.didi.sdk.business.api.Omega;

import java.util.HashMap;
import java.util.Map;

/**
 * 组件流程的事件上报
 */
public final class EventReporter {

    private EventReporter() {
    }

    public static void report(Map<?, ?> params) {
        Map<String, String> attrs = new HashMap<>();
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            // Null keys or values become the text "null", and keys equal as text overwrite each
            // other.
            attrs.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        Omega.getInstance().trackEvent("greatwall_event", attrs);
    }
}
