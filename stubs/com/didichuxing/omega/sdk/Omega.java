package com.didichuxing.omega.sdk;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.Map;

/**
 * Stand-in for the analytics SDK (its collection server is not part of this build): each tracked
 * event is written to logcat under the tag "Omega" as its name and attributes.
 */
public final class Omega {

    private Omega() {
    }

    public static Event newEvent(String name) {
        return new Event(name);
    }

    public static void trackEvent(Event event) {
        Log.i("Omega", event.name + " " + event.attrs);
    }

    public static void trackEvent(String name, Map<String, ?> attrs) {
        Event event = newEvent(name);
        if (attrs != null) {
            event.putAllAttrs(attrs);
        }
        trackEvent(event);
    }
}
