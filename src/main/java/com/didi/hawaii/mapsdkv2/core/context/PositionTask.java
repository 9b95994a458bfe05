/*
 * Task that moves the native marker to a latitude and longitude and clears any pixel pin.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.hawaii.mapsdkv2.view.Task;

import com.didi.map.outer.model.LatLng;

/**
 * Moves the native marker to a coordinate.
 */
class PositionTask extends Task {

    final GLMarker marker;
    final LatLng position;

    PositionTask(GLMarker marker, LatLng position) {
        super();
        this.marker = marker;
        this.position = position;
    }

    @Override
    public void run() {
        final OverlayRenderer.NativeMarker target = marker.renderer.get(marker.nativeId);
        if (target == null) {
            return;
        }
        target.latitude = position.latitude;
        target.longitude = position.longitude;
        // Writing -1 replaces any pixel set by PixelPositionTask, so a later coordinate change
        // clears that pin.
        target.pixelX = -1;
        target.pixelY = -1;
    }
}
