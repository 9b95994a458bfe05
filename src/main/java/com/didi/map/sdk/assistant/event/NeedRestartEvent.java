/*
 * Stateless event; EventBusIndex routes it to AssistantEventHandler.needRestart.
 */
package com.didi.map.sdk.assistant.event;

/**
 * 需要重启
 */
public class NeedRestartEvent {
    public NeedRestartEvent() {
    }
}
