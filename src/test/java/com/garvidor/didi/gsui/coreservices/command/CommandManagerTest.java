/*
 * Checks that dynamic commands in JSON text are recognised and dispatched: 1005 opens its content
 * in an ACTION_VIEW activity, 1006 shows its content as a toast, and an unknown code is skipped.
 * It also checks that text delivered through the push connection reaches the same manager. Results
 * appear only after the main looper is idled.
 */
package com.garvidor.didi.gsui.coreservices.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.didi.sdk.dpush.PushConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class CommandManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void commandsReachTheirModules() {
        // Text with a dynamic_command key counts even when the list is empty, while null does not.
        assertTrue(CommandManager.Companion.hasCommand("{\"dynamic_command\":[]}"));
        assertFalse(CommandManager.Companion.hasCommand(null));
        CommandManager.Companion.getInstance().parseCommand("{\"dynamic_command\":["
                + "{\"command\":1005,\"content\":\"https://example.com/notice\"},"
                + "{\"command\":999,\"content\":\"x\"},"
                + "{\"command\":1006,\"content\":\"hello\"}]}");
        // Nothing is started or shown until the main looper runs its posted work.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/notice", opened.getDataString());
        // The 999 entry in between does not stop the 1006 entry after it from running.
        assertEquals("hello", ShadowToast.getTextOfLatestToast());

        // Truncated JSON is dropped without an exception and starts nothing.
        CommandManager.Companion.getInstance().parseCommand("{\"dynamic_command\":[");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushTextWithCommandsIsHandedToTheManager() {
        // Push delivery with type 40 and this UTF-8 payload ends in the same toast as a direct
        // parse would.
        PushConnection.deliver(40, "{\"dynamic_command\":[{\"command\":1006,\"content\":\"from push\"}]}"
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("from push", ShadowToast.getTextOfLatestToast());
    }
}
