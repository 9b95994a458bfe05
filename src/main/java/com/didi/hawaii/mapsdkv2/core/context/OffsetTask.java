/*
 * Task that writes a pixel offset for the marker's icon to its native marker.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import android.graphics.PointF;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Moves the marker's icon by an offset in pixels.
 */
class OffsetTask extends Task {

    final GLMarker marker;
    final PointF offset;

    OffsetTask(GLMarker marker, PointF offset) {
        super();
        this.marker = marker;
        this.offset = offset;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // The PointF is read when the task runs, so changes made to it after submission are
        // applied.
        target.offsetX = offset.x;
        target.offsetY = offset.y;
    }
}
