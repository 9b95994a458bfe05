package com.didi.map.sdk.fullscreen.event;

import android.graphics.Rect;

/**
 * The screen's cutout at the top edge; rect is null when there is none.
 */
public class CutoutRectEvent {
    /**
     * The reference is final, but the Rect itself stays mutable by any receiver.
     */
    public final Rect rect;

    public CutoutRectEvent(Rect rect) {
        this.rect = rect;
    }
}
