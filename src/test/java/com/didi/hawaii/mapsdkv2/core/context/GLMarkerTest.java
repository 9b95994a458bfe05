/*
 * Exercises a map marker against the renderer's native copy. A setup step puts one marker on a
 * shared map context before each test. The tests then change it through its setters and through a
 * fresh options set, and read the native entry back by the marker's native id. They also check the
 * flipped angle, size enabling, bounds and screen rect, including a rect computed with no icon,
 * and what removal does to the marker.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.common.GeoProjection;
import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.OverlayRenderer;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GLMarkerTest {
    /**
     * Map context shared by every marker in a test; its renderer keeps the native markers, keyed
     * by each marker's nativeId.
     */
    private final MapContext map = new MapContext();
    /**
     * A 40 by 20 bitmap; these are the width and height the rect assertions below expect.
     */
    private final Icon car = new Icon("car", Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888));
    private GLMarker marker;

    /**
     * Runs before each test, so each test starts from one visible marker at 30.5, 114.3 with the
     * car icon, anchored bottom centre.
     */
    @Before
    public void addMarker() {
        GLMarker.Options options = new GLMarker.Options();
        options.setPosition(30.5, 114.3);
        options.setIcon(car);
        options.setAnchor(0.5f, 1f);
        options.setVisible(true);
        marker = new GLMarker(map, options);
        map.add(marker);
    }

    /**
     * Looks the entry up again on every call, so each assertion sees the renderer's state after
     * the latest change.
     */
    private OverlayRenderer.NativeMarker nativeMarker() {
        return map.getRenderer().get(marker.nativeId);
    }

    @Test
    public void optionsBuildTheNativeMarkerAndSettersReachIt() {
        assertEquals("car", nativeMarker().iconKey);
        assertEquals(30.5, nativeMarker().latitude, 0);
        assertEquals(1f, nativeMarker().anchorY, 0);
        assertTrue(nativeMarker().visible);

        // Each setter reaches the native marker at once; no render call comes between these
        // setters and the assertions.
        marker.setPosition(new LatLng(31, 121));
        marker.setScale(new PointF(2f, 3f));
        marker.setOffset(new PointF(4f, 5f));
        marker.setAnchor(0.2f, 0.8f);
        marker.setIcon(new Icon("bus", car.getBitmap()));
        marker.setVisible(false);
        marker.setAlpha(0.5f);
        marker.setSelected(true);
        assertEquals(121, nativeMarker().longitude, 0);
        assertEquals(3f, nativeMarker().scaleY, 0);
        assertEquals(5f, nativeMarker().offsetY, 0);
        assertEquals(0.2f, nativeMarker().anchorX, 0);
        assertEquals("bus", nativeMarker().iconKey);
        assertFalse(nativeMarker().visible);
        assertEquals(0.5f, nativeMarker().alpha, 0);
        assertTrue(nativeMarker().selected);

        // An options set holding only a position and an angle. Applying it also clears the icon
        // key, so applyOptions resets the icon as well as setting these two fields.
        GLMarker.Options options = new GLMarker.Options();
        options.setPosition(1, 2);
        options.setAngle(45);
        marker.applyOptions(options);
        assertEquals(2, nativeMarker().longitude, 0);
        assertEquals(45f, nativeMarker().angle, 0);
        assertEquals("", nativeMarker().iconKey);
    }

    @Test
    public void angleIsMirroredWhenFlippedAndSizeNeedsEnabling() {
        GLMarker.Options options = new GLMarker.Options();
        options.setFlipped(true);
        GLMarker flipped = new GLMarker(map, options);
        map.add(flipped);
        // A flipped marker mirrors the angle: 90 is stored as 360 - 90 = 270, both in the getter
        // and in the native entry.
        flipped.setAngle(90);
        assertEquals(270f, flipped.getAngle(), 0);
        assertEquals(270f, map.getRenderer().get(flipped.nativeId).angle, 0);

        // setSize has no effect until size is enabled, so the native width stays 0.
        marker.setSize(10, 10);
        assertEquals(0, nativeMarker().width);
        marker.setSizeEnabled(true);
        marker.setSize(10, 12);
        assertEquals(12, nativeMarker().height);
    }

    @Test
    public void boundsAndScreenRectAnswerThroughFutures() {
        // With no icon area, the bounds shrink to the marker's own position.
        LatLngBounds bounds = marker.getBounds();
        assertEquals(30.5, bounds.southwest.latitude, 0);
        assertEquals(114.3, bounds.northeast.longitude, 0);
        LatLngBounds area = new LatLngBounds(new LatLng(1, 1), new LatLng(2, 2));
        // Giving the icon an area makes getBounds return that same bounds object.
        marker.setIcon(area, car);
        assertSame(area, marker.getBounds());

        marker.setSizeEnabled(true);
        // With the 40 by 20 size and anchor (0.5, 1) at pixel (100, 200): left = 100 - 20 = 80,
        // top = 200 - 20 = 180, right = 120, bottom = 200.
        marker.setSize(40, 20);
        marker.setPixelPosition(new Point(100, 200));
        RectF rect = marker.getScreenRect();
        assertEquals(new RectF(80, 180, 120, 200), rect);
        // After a render the marker holds a valid rect, and it still equals the rect worked out
        // before the render.
        map.render();
        assertTrue(marker.hasValidRect());
        assertEquals(rect, marker.getScreenRect());
    }

    @Test
    public void computeRectUsesProjectionIconAnchorAndOffset() {
        marker.setOffset(new PointF(3f, 4f));
        DoublePoint pixel = GeoProjection.toPixel(marker.getPosition(), null);
        // Scaled down, so that float keeps the pixel exact.
        RectF rect = marker.computeRect(1e-6f);
        assertEquals((float) pixel.x * 1e-6f - 20 + 3, rect.left, 0.01);
        assertEquals((float) pixel.y * 1e-6f - 20 + 20 - 4, rect.top, 0.01);
        assertEquals(40f, rect.width(), 0.01);
        assertEquals(20f, rect.height(), 0.01);

        // A marker with no icon, offset before it is on the map, counts as zero size.
        GLMarker.Options options = new GLMarker.Options();
        // Same position as the main marker, so the pixel computed above applies to this marker
        // too.
        options.setPosition(30.5, 114.3);
        GLMarker bare = new GLMarker(map, options);
        // Set before the marker joins the map; the native entry still gets offset y 4 once it is
        // added.
        bare.setOffset(new PointF(3f, 4f));
        map.add(bare);
        assertEquals(4f, map.getRenderer().get(bare.nativeId).offsetY, 0);
        RectF point = bare.computeRect(1e-6f);
        assertEquals((float) pixel.x * 1e-6f + 3, point.left, 0.01);
        assertEquals(0f, point.width(), 0);
    }

    @Test
    public void releaseDestroysTheNativeMarker() {
        // Read before removal, because removal resets nativeId.
        int id = marker.nativeId;
        map.remove(marker);
        assertNull(map.getRenderer().get(id));
        assertEquals(-2, marker.nativeId);
        assertFalse(marker.isValid());
        assertNull(marker.getBounds());
    }
}
