package com.peltelin.driver.eventbus;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class EventBus2Test {

    @Test
    public void registeredListenersReceiveDispatchedEvents() {
        List<Event> received = new ArrayList<>();
        MessageListener listener = received::add;
        EventBus2.getInstance().register(listener);
        Event event = new Event();
        ListenerRegistry.dispatch(event);
        EventBus2.getInstance().unregister(listener);
        ListenerRegistry.dispatch(new Event());
        assertEquals(1, received.size());
        assertEquals(event, received.get(0));
    }
}
