/*
 * Task that writes x and y scale factors for the icon of the marker's native counterpart.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Scales the native marker's icon.
 */
class ScaleTask extends Task {

    final GLMarker marker;
    final PointF scale;

    ScaleTask(GLMarker marker, PointF scale) {
        super();
        this.marker = marker;
        this.scale = scale;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // Values are stored as given, with no clamping, and each axis is set on its own.
        target.scaleX = scale.x;
        target.scaleY = scale.y;
    }
}
