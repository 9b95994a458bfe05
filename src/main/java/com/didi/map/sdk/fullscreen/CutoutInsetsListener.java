/*
 * On each insets pass, picks the first display-cutout bounding rectangle that touches the top
 * edge, or null if there is none. It posts that value as a sticky CutoutRectEvent and passes it to
 * the optional CutoutListener, then returns the insets unchanged.
 */
package com.didi.map.sdk.fullscreen;

import android.graphics.Rect;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.didi.map.sdk.fullscreen.event.CutoutRectEvent;
import com.didi.map.sdk.fullscreen.listener.CutoutListener;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 刘海屏的WindowInsets监听
 */
final class CutoutInsetsListener implements View.OnApplyWindowInsetsListener {

    final CutoutListener listener;

    CutoutInsetsListener(CutoutListener listener) {
        this.listener = listener;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Rect rect = null;
        DisplayCutout cutout = insets.getDisplayCutout();
        if (cutout != null) {
            List<Rect> rects = cutout.getBoundingRects();
            if (rects != null && rects.size() > 0) {
                Iterator<Rect> iterator = rects.iterator();
                while (iterator.hasNext()) {
                    Rect r = iterator.next();
                    CutoutLogger.d(r.toString());
                    // Only a rect starting at the top edge counts: a rect (400,0,680,80) is taken,
                    // while one with top 2200 is skipped.
                    if (r.top == 0) {
                        rect = r;
                        break;
                    }
                }

            }
        }
        // Posting sticky keeps the last value for subscribers that register later, including null
        // when there is no top cutout.
        EventBus.getDefault().postSticky(new CutoutRectEvent(rect));
        if (listener != null) {
            listener.onCutoutChanged(rect);
        }
        return insets;
    }
}
