/*
 * Task that pins the native marker to a screen pixel by writing pixelX and pixelY.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import android.graphics.Point;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Pins the native marker to a screen pixel.
 */
class PixelPositionTask extends Task {

    final GLMarker marker;
    final Point point;

    PixelPositionTask(GLMarker marker, Point point) {
        super();
        this.marker = marker;
        this.point = point;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // PositionTask sets both back to -1 when a new coordinate is set.
        target.pixelX = point.x;
        target.pixelY = point.y;
    }
}
