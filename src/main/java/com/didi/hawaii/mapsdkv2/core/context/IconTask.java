/*
 * Task that swaps the icon key on the marker's native counterpart, or does nothing if there is
 * none.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Changes the native marker's icon.
 */
class IconTask extends Task {

    final GLMarker marker;
    final String iconKey;

    IconTask(GLMarker marker, String iconKey) {
        super();
        this.marker = marker;
        this.iconKey = iconKey;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // Unlike IconBoundsTask, a null key is written as null, not as empty text.
        target.iconKey = iconKey;
    }
}
