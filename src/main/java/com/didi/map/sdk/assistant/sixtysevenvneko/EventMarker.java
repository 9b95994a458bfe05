package com.didi.map.sdk.assistant.sixtysevenvneko;

/**
 * 标记类
 */
public class EventMarker {

    /**
     * Has no fields; only the type is used.
     */
    public EventMarker() {
    }
}
