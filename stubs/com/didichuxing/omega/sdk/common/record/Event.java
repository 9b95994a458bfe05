package com.didichuxing.omega.sdk.common.record;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the analytics SDK's event: a name and its attributes (see Omega).
 */
public class Event {

    public final String name;
    public final Map<String, Object> attrs = new TreeMap<>();

    public Event(String name) {
        this.name = name;
    }

    public void putAllAttrs(Map<String, ?> values) {
        attrs.putAll(values);
    }

    /**
     * The network type is not known here; the attribute says so.
     */
    public void putNetType() {
        attrs.put("net_type", "unknown");
    }
}
