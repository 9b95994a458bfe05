/*
 * Holds the process-wide static listener list that the bus registers to, unregisters from and fans
 * events out from. Dispatch calls each non-null listener in registration order on the caller's
 * thread.
 */
package com.peltelin.driver.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * 事件监听器线程安全注册表。
 */
class ListenerRegistry {

    // CopyOnWriteArrayList：适合读多写少场景，dispatch 时无需加锁，天然线程安全
    private static final List<MessageListener> listeners =
            new CopyOnWriteArrayList<MessageListener>();

    /**
     * 注册一个事件监听器。
     *
     * @param listener 要注册的监听器
     */
    static void addListener(MessageListener listener) {
        // Duplicates are not checked, so a listener added twice gets every event twice.
        listeners.add(listener);
    }

    /**
     * 取消注册一个事件监听器。
     *
     * @param listener 要取消的监听器
     */
    static void removeListener(MessageListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }

    /**
     * 向所有已注册的监听器派发事件。
     *
     * @param event 事件实体
     */
    static void dispatch(@NotNull Event event) {
        // Iterates a snapshot, so listeners added or removed during dispatch don't affect this
        // pass. An exception from one listener stops delivery to the later ones.
        for (MessageListener listener : listeners) {
            if (listener != null) {
                listener.onEvent(event);
            }
        }
    }
}
