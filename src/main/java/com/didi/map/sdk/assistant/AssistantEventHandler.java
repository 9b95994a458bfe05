package com.didi.map.sdk.assistant;

import com.didi.map.sdk.assistant.model.ActionResultListener;
import com.didi.map.sdk.assistant.event.ActionResultEvent;
import com.didi.map.sdk.assistant.event.NeedRestartEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * Receives the assistant's events from the EventBus: action results go to the listener, a
 * restart request to the restarter.
 */
public class AssistantEventHandler {

    private final ActionResultListener listener;
    private final Runnable restarter;

    public AssistantEventHandler(ActionResultListener listener, Runnable restarter) {
        this.listener = listener;
        this.restarter = restarter;
    }

    /**
     * Name and parameter type must match the entry in EventBusIndex, which looks the method up by
     * name.
     */
    @Subscribe
    public void actionExecuteResult(ActionResultEvent event) {
        listener.onActionResult(event.result);
    }

    /**
     * Without a threadMode, EventBus calls this on the thread that posted the event.
     */
    @Subscribe
    public void needRestart(NeedRestartEvent event) {
        // The event carries no data, so every delivery runs the restarter once.
        restarter.run();
    }
}
