/*
 * Callback interface that the registry invokes once per dispatched event.
 */
package com.peltelin.driver.eventbus;

public interface MessageListener {
    void onEvent(Event event);
}
