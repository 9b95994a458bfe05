// Stand-in for the map engine's native overlay renderer: it keeps each marker's state under the
// id it hands out and answers from it. It draws nothing.
package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.common.GeoProjection;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import java.util.HashMap;
import java.util.Map;

public class OverlayRenderer {

    /** A marker as the engine holds it. */
    public static class NativeMarker {
        public double latitude, longitude;
        public String iconKey;
        public float anchorX, anchorY, scaleX, scaleY, offsetX, offsetY, angle, alpha = 1f;
        public int width, height, pixelX = -1, pixelY = -1, style, layer;
        public boolean flipped, visible, autoScale, enabled, selected, boundsSet;
        public String anchorIcon;
        public LatLngBounds bounds;
    }

    private final Map<Integer, NativeMarker> markers = new HashMap<>();
    private int nextId = 1;

    public int create(double latitude, double longitude, String iconKey, float anchorX, float anchorY,
                      float scaleX, float scaleY, float offsetX, float offsetY, int width, int height,
                      float angle, boolean flipped, boolean visible, boolean pixelMode, boolean autoScale,
                      boolean enabled, boolean highlighted, int style, String anchorIcon, int layer,
                      boolean boundsSet, LatLngBounds bounds) {
        NativeMarker marker = new NativeMarker();
        marker.latitude = latitude;
        marker.longitude = longitude;
        marker.iconKey = iconKey;
        marker.anchorX = anchorX;
        marker.anchorY = anchorY;
        marker.scaleX = scaleX;
        marker.scaleY = scaleY;
        marker.offsetX = offsetX;
        marker.offsetY = offsetY;
        marker.width = width;
        marker.height = height;
        marker.angle = angle;
        marker.flipped = flipped;
        marker.visible = visible;
        marker.autoScale = autoScale;
        marker.enabled = enabled;
        marker.selected = highlighted;
        marker.style = style;
        marker.anchorIcon = anchorIcon;
        marker.layer = layer;
        marker.boundsSet = boundsSet;
        marker.bounds = bounds;
        markers.put(nextId, marker);
        return nextId++;
    }

    /** The marker under the id, or null when there is none. */
    public NativeMarker get(int id) {
        return markers.get(id);
    }

    public void destroy(int id) {
        markers.remove(id);
    }

    public void setVisible(long id, boolean visible) {
        NativeMarker marker = markers.get((int) id);
        if (marker != null) {
            marker.visible = visible;
        }
    }

    public void setAlpha(int id, float alpha) {
        NativeMarker marker = markers.get(id);
        if (marker != null) {
            marker.alpha = alpha;
        }
    }

    public void setSelected(int id, boolean selected) {
        NativeMarker marker = markers.get(id);
        if (marker != null) {
            marker.selected = selected;
        }
    }

    /** Screen rect of the marker as left, top, right, bottom. */
    public void getCorners(int id, float[] corners) {
        NativeMarker marker = markers.get(id);
        if (marker == null) {
            return;
        }
        double x = marker.pixelX, y = marker.pixelY;
        if (marker.pixelX < 0) {
            DoublePoint pixel = GeoProjection.toPixel(new LatLng(marker.latitude, marker.longitude), null);
            x = pixel.x;
            y = pixel.y;
        }
        float w = marker.width * marker.scaleX, h = marker.height * marker.scaleY;
        corners[0] = (float) (x - marker.anchorX * w + marker.offsetX);
        corners[1] = (float) (y - marker.anchorY * h - marker.offsetY);
        corners[2] = corners[0] + w;
        corners[3] = corners[1] + h;
    }
}
