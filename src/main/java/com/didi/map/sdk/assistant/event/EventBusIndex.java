/*
 * Supplies EventBus with precomputed subscriber metadata, so it can find subscriber methods
 * without scanning classes. A static map, filled once at class load, holds one entry:
 * AssistantEventHandler, whose actionExecuteResult method receives ActionResultEvent and whose
 * needRestart method receives NeedRestartEvent.
 */
package com.didi.map.sdk.assistant.event;

import com.didi.map.sdk.assistant.AssistantEventHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * EventBus 订阅者索引
 */
@SuppressWarnings("ALL")
public class EventBusIndex
        implements org.greenrobot.eventbus.meta.SubscriberInfoIndex {

    private static final Map<Class<?>, org.greenrobot.eventbus.meta.SubscriberInfo> SUBSCRIBER_INFO;

    static {
        SUBSCRIBER_INFO = new HashMap<>();
        // The true flag tells EventBus to also check the handler's superclass; the method names
        // must match methods declared on AssistantEventHandler.
        putIndex(new org.greenrobot.eventbus.meta.SimpleSubscriberInfo(
                        AssistantEventHandler.class, true,
                        new org.greenrobot.eventbus.meta.SubscriberMethodInfo[] {
                                new org.greenrobot.eventbus.meta.SubscriberMethodInfo("actionExecuteResult",
                                        ActionResultEvent.class),
                                new org.greenrobot.eventbus.meta.SubscriberMethodInfo("needRestart",
                                        NeedRestartEvent.class),
                        }));

    }

    private static void putIndex(org.greenrobot.eventbus.meta.SubscriberInfo info) {
        SUBSCRIBER_INFO.put(info.getSubscriberClass(), info);
    }

    @Override
    public org.greenrobot.eventbus.meta.SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Classes not in the map get null.
        org.greenrobot.eventbus.meta.SubscriberInfo info = SUBSCRIBER_INFO.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
