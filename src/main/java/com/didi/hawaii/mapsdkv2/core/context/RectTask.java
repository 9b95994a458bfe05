/*
 * Callable that reads the native marker's screen rectangle from the renderer as four values.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.view.Task;

import java.util.concurrent.Callable;

/**
 * Reads the native marker's rect on screen.
 */
class RectTask extends Task implements Callable<RectF> {

    final GLMarker marker;

    RectTask(GLMarker marker) {
        super();
        this.marker = marker;
    }

    @Override
    public RectF call() {
        // getCorners fills these in place, read as left, top, right and bottom; unwritten slots
        // stay 0.
        final float[] corners = new float[4];
        marker.renderer.getCorners(marker.nativeId, corners);
        return new RectF(corners[0], corners[1], corners[2], corners[3]);
    }
}
