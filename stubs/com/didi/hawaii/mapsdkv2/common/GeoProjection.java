// Stand-in for the map engine's projection: Web Mercator world pixels at zoom level 20.
package com.didi.hawaii.mapsdkv2.common;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;

public final class GeoProjection {
    private static final double WORLD_SIZE = 256.0 * (1 << 20);

    public static DoublePoint toPixel(LatLng latLng, DoublePoint out) {
        DoublePoint point = out != null ? out : new DoublePoint();
        double sinLat = Math.sin(Math.toRadians(latLng.latitude));
        point.x = (latLng.longitude + 180.0) / 360.0 * WORLD_SIZE;
        point.y = (0.5 - Math.log((1 + sinLat) / (1 - sinLat)) / (4 * Math.PI)) * WORLD_SIZE;
        return point;
    }
}
