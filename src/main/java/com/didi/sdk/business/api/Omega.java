/*
 * Singleton that forwards each event name and parameter map unchanged to the tracking SDK's static
 * trackEvent.
 */
package com.didi.sdk.business.api;

import java.util.Map;

/**
 * 埋点，交给埋点SDK
 */
public final class Omega {

    private static final Omega INSTANCE = new Omega();

    private Omega() {
    }

    public static Omega getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String name, Map<String, String> params) {
        com.didichuxing.omega.sdk.Omega.trackEvent(name, params);
    }
}
