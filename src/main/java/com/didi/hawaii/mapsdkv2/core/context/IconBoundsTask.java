/*
 * Task that sets a native marker's icon and stretches it over the marker's bounds by turning on
 * boundsSet.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

/**
 * Stretches the native marker's icon over the marker's bounds.
 */
class IconBoundsTask extends Task {

    final GLMarker marker;
    final Icon icon;

    IconBoundsTask(GLMarker marker, Icon icon) {
        super();
        this.marker = marker;
        this.icon = icon;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        // A null icon gives an empty key, as in ApplyOptionsTask.
        target.iconKey = icon != null ? icon.getKey() : "";
        target.boundsSet = true;
        // marker.bounds is read when the task runs, not when it was built.
        target.bounds = marker.bounds;
    }
}
