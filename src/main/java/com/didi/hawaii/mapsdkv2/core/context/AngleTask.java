/*
 * Task that writes a rotation angle to the native marker found by the marker's native id, and does
 * nothing if there is none.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Turns the native marker.
 */
class AngleTask extends Task {

    final GLMarker marker;
    /**
     * Stored as given, with no range or unit conversion.
     */
    final float angle;

    AngleTask(GLMarker marker, float angle) {
        super();
        this.marker = marker;
        this.angle = angle;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        target.angle = angle;
    }
}
