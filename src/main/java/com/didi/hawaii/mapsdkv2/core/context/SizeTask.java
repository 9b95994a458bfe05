/*
 * Task that writes a pixel width and height to the native marker, or does nothing if there is
 * none.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Sets the native marker's size in pixels.
 */
class SizeTask extends Task {

    final GLMarker marker;
    /**
     * Stored as given; zero or negative sizes are not checked.
     */
    final int width;
    final int height;

    SizeTask(GLMarker marker, int width, int height) {
        super();
        this.marker = marker;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        target.width = width;
        target.height = height;
    }
}
