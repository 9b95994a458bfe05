/*
 * Callable that reads a marker's geographic bounds from its native marker: the stored bounds when
 * set, else a zero-size box at its position.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.concurrent.Callable;

/**
 * Reads the native marker's geographic bounds: the stretched bounds, else its position.
 */
class BoundsTask extends Task implements Callable<LatLngBounds> {

    final GLMarker marker;

    BoundsTask(GLMarker marker) {
        super();
        this.marker = marker;
    }

    @Override
    public LatLngBounds call() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            // Null when no native marker has this id, so callers must handle it.
            return null;
        }
        if (target.boundsSet) {
            return target.bounds;
        }
        // E.g. a marker at (39.9, 116.4) gives bounds whose two corners are both that point.
        final LatLng position = new LatLng(target.latitude, target.longitude);
        return new LatLngBounds(position, position);
    }
}
