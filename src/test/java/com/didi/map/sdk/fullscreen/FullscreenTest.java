/*
 * Tests the fullscreen helpers. The device checks read the manufacturer and system properties, and
 * under Robolectric each vendor notch check answers false until a system property is overridden. A
 * window insets listener takes the top bounding rect of the display cutout. It hands that rect to
 * a callback and also posts it as a sticky event on the default event bus.
 */
package com.didi.map.sdk.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import org.robolectric.RuntimeEnvironment;

import com.didi.map.sdk.fullscreen.event.CutoutRectEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {

    @Test
    public void notchAndDeviceChecksAnswerWithoutVendorFeatures() {
        Context context = RuntimeEnvironment.getApplication();
        // The manufacturer is the platform build value, lowercased.
        assertEquals(android.os.Build.MANUFACTURER.toLowerCase(), DeviceUtils.getManufacturer());
        assertFalse(NotchUtils.hasHuaweiNotch(context, null, true));
        assertFalse(NotchUtils.hasOppoNotch(context));
        assertFalse(NotchUtils.hasFtFeatureNotch(context));
        assertFalse(NotchUtils.hasXiaomiNotch(context, null, true));
        // After this override the property reads back as "1", and the notch check that takes false
        // as its last argument now answers true.
        ShadowSystemProperties.override("ro.miui.notch", "1");
        assertEquals("1", DeviceUtils.getSystemProperty("ro.miui.notch"));
        assertTrue(NotchUtils.hasXiaomiNotch(context, null, false));
    }

    @Test
    public void cutoutInsetsListenerPostsTheTopCutout() {
        Context context = RuntimeEnvironment.getApplication();
        Rect top = new Rect(400, 0, 680, 80);
        // Safe inset 80 at the top. The bounding rects are a left one, the given top one, and none
        // on the right or bottom.
        WindowInsets insets = new WindowInsets.Builder().setDisplayCutout(new DisplayCutout(
                Insets.of(0, 80, 0, 0), new Rect(0, 500, 30, 600), top, null, null)).build();
        List<Rect> seen = new ArrayList<>();
        CutoutInsetsListener listener = new CutoutInsetsListener(seen::add);

        // The listener passes the insets on unchanged while reporting the top cutout rect.
        assertSame(insets, listener.onApplyWindowInsets(new View(context), insets));
        assertEquals(top, seen.get(0));
        assertEquals(top, EventBus.getDefault().getStickyEvent(CutoutRectEvent.class).rect);

        // Insets with no cutout report a null rect, both to the callback and in the sticky event.
        listener.onApplyWindowInsets(new View(context), new WindowInsets.Builder().build());
        assertEquals(null, seen.get(1));
        // Removing the sticky event leaves the default bus clean for later tests, since that bus
        // is shared.
        assertEquals(null, EventBus.getDefault().removeStickyEvent(CutoutRectEvent.class).rect);
    }
}
