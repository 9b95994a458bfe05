/*
 * Exercises a countdown timer driven by the main looper, the soft keyboard helpers, the colour
 * alpha helpers, a text-size span and a rounded view outline. Time moves only when the paused main
 * looper is idled, so timer ticks happen only at the points where the test allows them.
 */
package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Paint;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.didi.sdk.tools.utils.outline.ViewOutlineHelper;
import com.didi.sdk.tools.utils.textsize.TextSizeSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToolsUtilsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void countdownTicksAtOnceThenEachIntervalUntilFinish() {
        List<String> events = new ArrayList<>();
        // 2500 ms in total with a 1000 ms interval.
        CountdownTimer timer = new CountdownTimer(2500, 1000) {
            @Override
            protected void onFinish() {
                events.add("finish");
            }

            @Override
            protected void onTick(long millisUntilFinished) {
                events.add("tick " + millisUntilFinished);
            }
        };
        timer.start();
        // idle runs the first tick at once, with all 2500 ms left. idleFor then lets ticks fire at
        // 1500 and 500, and finish comes once the last 500 ms are up, not after a further full
        // interval.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of("tick 2500", "tick 1500", "tick 500", "finish"), events);

        events.clear();
        // The same timer is started again to show that it can be reused after it has finished.
        timer.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Cancelling after the first tick drops the pending ticks, so only "tick 2500" is recorded
        // even after 3 s more pass.
        timer.cancel();
        assertFalse(timer.isRunning());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(List.of("tick 2500"), events);
    }

    @Test
    public void keyboardHidesOnTouch() {
        EditText view = new EditText(app);
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        KeyboardUtils.showKeyboard(view);
        // The shadow input method manager records whether soft input is currently shown.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        KeyboardUtils.setHideOnTouchListener(view);
        // One ACTION_DOWN on the view is enough to hide the keyboard again.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void colourTextSizeAndOutline() {
        // Alpha 0.5 on 0xFF gives 0x7F, so 127.5 is truncated. For the int form, 300 is capped at
        // 0xFF and -5 becomes 0, while the RGB bits 0x112233 stay the same.
        assertEquals(0x7F112233, ColorUtil.getColorWithAlpha(0xFF112233, 0.5f));
        assertEquals(0xFF112233, ColorUtil.getColorWithAlphaInt(0x00112233, 300));
        assertEquals(0x00112233, ColorUtil.getColorWithAlphaInt(0xFF112233, -5));

        Paint paint = new Paint();
        TextSizeSpan span = new TextSizeSpan(40f);
        Paint sized = new Paint();
        sized.setTextSize(40f);
        // getSize measures only the slice from start 1 to end 4, that is "abc", at the span's size
        // of 40.
        assertEquals((int) sized.measureText("abc"), span.getSize(paint, "xabc", 1, 4, null));
        List<String> drawn = new ArrayList<>();
        // This canvas subclass captures drawText calls, showing that the span draws the same slice
        // with a paint of size 40.
        span.draw(new Canvas() {
            @Override
            public void drawText(String text, float x, float y, Paint textPaint) {
                drawn.add(text + " at " + textPaint.getTextSize());
            }
        }, "xabc", 1, 4, 0, 0, 40, 50, paint);
        assertEquals(List.of("abc at 40.0"), drawn);
        // The span must not leave its size on the paint it was given.
        assertEquals("the line's paint keeps its size", new Paint().getTextSize(), paint.getTextSize(), 0f);

        View view = new View(app);
        // The outline is applied before layout, and the radius of 8 still holds once the view has
        // a size.
        ViewOutlineHelper.applyOutline(view, 8f);
        view.layout(0, 0, 40, 20);
        Outline outline = new Outline();
        view.getOutlineProvider().getOutline(view, outline);
        assertEquals(8f, outline.getRadius(), 0f);
    }
}
