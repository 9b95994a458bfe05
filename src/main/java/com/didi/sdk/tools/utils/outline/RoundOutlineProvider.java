/*
 * Gives a view a rounded-rectangle outline with a fixed corner radius that covers the view's full
 * current bounds.
 */
package com.didi.sdk.tools.utils.outline;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * 圆角矩形轮廓
 */
final class RoundOutlineProvider extends ViewOutlineProvider {

    private final float radius;

    RoundOutlineProvider(float radius) {
        this.radius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        // Width and height are read on every call, so the outline follows the view when it is
        // resized.
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
    }
}
