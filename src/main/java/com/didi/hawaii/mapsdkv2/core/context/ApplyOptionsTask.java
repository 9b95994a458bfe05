/*
 * Copies a marker's option values onto its native marker in one pass; if there is no native
 * marker, it does nothing.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Applies a whole set of options to the native marker.
 */
class ApplyOptionsTask extends Task {

    final GLMarker marker;
    final GLMarker.Options options;

    ApplyOptionsTask(GLMarker marker, GLMarker.Options options) {
        super();
        this.marker = marker;
        this.options = options;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // Setting the coordinates here does not reset pixelX and pixelY as PositionTask does.
        target.latitude = options.latitude;
        target.longitude = options.longitude;
        // A null icon leaves an empty key instead of a null one.
        target.iconKey = options.icon != null ? options.icon.getKey() : "";
        target.anchorX = options.anchorX;
        target.anchorY = options.anchorY;
        target.scaleX = options.scaleX;
        target.scaleY = options.scaleY;
        target.offsetX = options.offsetX;
        target.offsetY = options.offsetY;
        target.angle = options.angle;
        target.flipped = options.flipped;
        target.visible = options.visible;
        target.autoScale = options.autoScale;
        target.enabled = options.enabled;
        // The options' highlighted flag maps to the native selected flag.
        target.selected = options.highlighted;
        target.boundsSet = options.boundsSet;
        // BoundsTask reads these bounds only when boundsSet is true.
        target.bounds = options.bounds;
    }
}
