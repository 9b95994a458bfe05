package com.didi.map.sdk.fullscreen.listener;

import android.graphics.Rect;

/**
 * Told the screen's cutout at the top edge, or null when there is none.
 */
public interface CutoutListener {
    /**
     * Implementations must handle null, which means there is no cutout.
     */
    void onCutoutChanged(Rect rect);
}
