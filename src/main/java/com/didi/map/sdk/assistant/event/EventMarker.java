/*
 * Empty class with no state; any meaning comes from its type alone.
 */
package com.didi.map.sdk.assistant.event;

/**
 * 标记类
 */
public class EventMarker {

    public EventMarker() {
    }
}
