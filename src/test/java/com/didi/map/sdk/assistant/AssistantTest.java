/*
 * Tests three assistant helpers. A command filter accepts navigation, suggestion and shutdown
 * commands and rejects the others. An int animation helper calls start, then updates, then end on
 * its callback as the main looper is run forward. An event bus built with the generated index
 * delivers action results and restart requests to the assistant handler.
 */
package com.didi.map.sdk.assistant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.map.sdk.assistant.animation.AnimationCallback;
import com.didi.map.sdk.assistant.animation.AnimationHelper;
import com.didi.map.sdk.assistant.command.CommandFilter;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.event.ActionResultEvent;
import com.didi.map.sdk.assistant.event.EventBusIndex;
import com.didi.map.sdk.assistant.event.NeedRestartEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AssistantTest {

    @Test
    public void commandFilterKnowsNaviSugAndShutdownOnly() {
        assertTrue(CommandFilter.isKnownCommand(CommandFilter.NaviCommands.ROUTE_SWITCH));
        assertTrue(CommandFilter.isKnownCommand(CommandFilter.SuggestCommands.REC_FUNC_START));
        assertTrue(CommandFilter.isKnownCommand(CommandFilter.StatusCommands.SHUTDOWN));
        // The status group has a command outside the known set, and a raw string that looks like a
        // navigation command is rejected too.
        assertFalse(CommandFilter.isKnownCommand(CommandFilter.StatusCommands.IGNORE));
        assertFalse(CommandFilter.isKnownCommand("NAVI_FUNC_START"));
    }

    @Test
    public void animateIntCallsStartUpdatesAndEnd() {
        List<String> calls = new ArrayList<>();
        // Animates 0 to 100 and records each callback in order, so the list's first entry and its
        // last two entries can be checked.
        AnimationHelper.animateInt(0, 100, new AnimationCallback() {
            @Override
            public void onStart() {
                calls.add("start");
            }

            @Override
            public void onUpdate(int value) {
                calls.add(String.valueOf(value));
            }

            @Override
            public void onEnd() {
                calls.add("end");
            }
        });
        // One second of main looper time is assumed long enough for the whole animation to finish.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals("start", calls.get(0));
        // The last update before end carries the end value, 100.
        assertEquals("100", calls.get(calls.size() - 2));
        assertEquals("end", calls.get(calls.size() - 1));
    }

    @Test
    public void eventsReachTheHandlerThroughTheIndex() {
        // The bus is built with the generated subscriber index, so the handler's subscriptions
        // come from that index.
        EventBus bus = EventBus.builder().addIndex(new EventBusIndex()).build();
        List<ActionResult> results = new ArrayList<>();
        int[] restarts = {0};
        // The handler gets two callbacks: one receives each action result, the other counts
        // restart requests.
        AssistantEventHandler handler = new AssistantEventHandler(results::add, () -> restarts[0]++);
        bus.register(handler);
        ActionResult result = new ActionResult();
        bus.post(new ActionResultEvent(result, ActionResultEvent.TYPE_SUCCESS));
        bus.post(new NeedRestartEvent());
        // The checks directly after post show that both events reach the handler during post, on
        // the calling thread.
        assertSame(result, results.get(0));
        assertEquals(1, restarts[0]);
    }
}
