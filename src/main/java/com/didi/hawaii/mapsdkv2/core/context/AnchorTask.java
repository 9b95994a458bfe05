/*
 * Render-side task that sets a marker's icon key and anchor point on the native marker it finds by
 * native id.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Sets the point of the icon that stands on the marker's position.
 */
class AnchorTask extends Task {

    /**
     * Read when the task runs, for its renderer and native id.
     */
    final GLMarker marker;
    final String iconKey;
    final float x;
    final float y;

    AnchorTask(GLMarker marker, String iconKey, float x, float y) {
        super();
        this.marker = marker;
        this.iconKey = iconKey;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        // No native marker has this id, so the task does nothing.
        if (target == null) {
            return;
        }
        target.iconKey = iconKey;
        target.anchorX = x;
        target.anchorY = y;
    }
}
