/*
 * Models a map marker whose state lives in two places: Java fields on this object, which the
 * getters read directly, and a native marker in the renderer, which is changed by tasks submitted
 * to the map. Most setters compare the new value with the cached field, update the field and
 * submit a task only when something changed, so repeating an identical call costs nothing.
 * onPrepare creates the native marker from the cached fields and onRelease destroys it. Bounds and
 * the screen rectangle are read back by submitting a task and waiting on its Future.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

import com.didi.hawaii.mapsdkv2.common.GeoProjection;
import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.OverlayOptions;
import com.didi.hawaii.mapsdkv2.core.Position;
import com.didi.hawaii.mapsdkv2.core.Icon;
import com.didi.hawaii.mapsdkv2.core.Tags;
import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.LatLngBounds;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Tags.Named(name = "Marker")
public class GLMarker extends GLOverlay {
    @NonNull
    private static final String TAG = "GLMarker";

    @Tags.Property(name = "center")
    final Position.PositionHolder position = new Position.PositionHolder();
    @Tags.Property(name = "anchor_x")
    float anchorX;
    @Tags.Property(name = "anchor_y")
    float anchorY;
    @Tags.Property(name = "scale_x")
    float scaleX;
    @Tags.Property(name = "scale_y")
    float scaleY;
    @Tags.Property(name = "offset_x")
    protected float offsetX;
    @Tags.Property(name = "offset_y")
    protected float offsetY;
    int width;
    int height;
    @Tags.Property(name = "angle")
    float angle;
    boolean flipped;
    boolean visible;
    boolean sizeEnabled;
    boolean autoScale;
    boolean enabled;
    boolean highlighted;
    @Nullable
    @Tags.Property(name = "texture")
    Icon icon;
    /**
     * When positive, this id is used in place of a newly created native marker: visibility calls
     * target it, while alpha and rectangle updates are skipped.
     */
    long fixedId;
    LatLngBounds bounds;

    boolean boundsSet = false;

    public GLMarker(@NonNull final MapContext map, @NonNull final Options options) {
        super(map, options);

        applyOptions(options);
    }

    /**
     * Copies every marker option into the fields without submitting anything. The constructor uses
     * it before any native object exists, and the public overload follows it with a task.
     */
    private void applyOptions(@NonNull final Options options) {
        position.setPosition(options.latitude, options.longitude);

        icon = options.icon;
        anchorX = options.anchorX;
        anchorY = options.anchorY;
        scaleX = options.scaleX;
        scaleY = options.scaleY;
        offsetX = options.offsetX;
        offsetY = options.offsetY;
        angle = options.angle;
        flipped = options.flipped;
        visible = options.visible;
        sizeEnabled = options.sizeEnabled;
        autoScale = options.autoScale;
        enabled = options.enabled;
        highlighted = options.highlighted;
        boundsSet = options.boundsSet;
        bounds = options.bounds;
        fixedId = options.fixedId;
    }

    /**
     * Only marker Options are copied and pushed to the renderer; other option types stop after the
     * base class has applied its common options.
     */
    @Override
    public void applyOptions(OverlayOptions.Base base) {
        super.applyOptions(base);

        if (base instanceof Options) {
            final Options options = (Options) base;
            applyOptions(options);

            submit(new ApplyOptionsTask(this, options));
        }
    }

    /**
     * The offset must be non-null because its fields are read directly; a task is sent only if
     * either axis differs.
     */
    public void setOffset(PointF offset) {
        if(offsetX != offset.x || offsetY != offset.y){
            offsetX = offset.x;
            offsetY = offset.y;
            submit(new OffsetTask(this, offset));
        }
    }

    @Override
    protected void setVisibleNative(boolean visible) {
        if(fixedId > 0){
            renderer.setVisible(fixedId, visible);
        }else {
            renderer.setVisible(nativeId, visible);
        }
    }

    /**
     * Alpha goes straight to the renderer rather than through a task, and a fixed-id marker
     * ignores it.
     */
    @Override
    public void setAlpha(float alpha){
        if(fixedId > 0){
            return;
        }
        renderer.setAlpha(nativeId, alpha);
    }

    public void setAngle(float angle) {
        // A flipped marker mirrors the angle, so 90 becomes 270. The comparison uses the mirrored
        // value, so calling setAngle(90) twice submits only one task, and getAngle then returns
        // 270.
        if (flipped) {
            angle = 360 - angle;
        }

        if (this.angle != angle) {
            this.angle = angle;
            submit(new AngleTask(this, angle));
        }
    }

    public float getAngle() {
        return angle;
    }

    public void setScale(PointF scale){
        if (scaleY != scale.y || scaleX != scale.x) {
            scaleX = scale.x;
            scaleY = scale.y;
            submit(new ScaleTask(this, scale));
        }
    }

    /**
     * A null position is ignored, as is one that isSamePosition reports as unchanged.
     */
    public void setPosition(LatLng position) {
        if (null != position) {
            if (!this.position.isSamePosition(position)) {
                this.position.setPosition(position);
                submit(new PositionTask(this, position));
            }
        }
    }

    /**
     * Only flips the flag, with no task; the flag decides whether setSize has any effect.
     */
    public void setSizeEnabled(boolean enabled){
        if(sizeEnabled != enabled){
            sizeEnabled = enabled;
        }
    }

    public void setSize(int width, int height) {
        // While sizing is disabled the requested size is dropped rather than remembered, so width
        // and height keep their earlier values.
        if(!sizeEnabled){
            return;
        }

        if(this.width != width || this.height != height){
            this.width = width;
            this.height = height;
            submit(new SizeTask(this, width, height));
        }
    }

    /**
     * No field caches the pixel position, so every non-null call submits a task, and getPosition
     * still returns the last geographic position.
     */
    public void setPixelPosition(Point point) {
        if (null != point) {
            submit(new PixelPositionTask(this, point));
        }
    }

    public LatLng getPosition() {
        return position.getPosition();
    }


    public float getAnchorX() {
        return anchorX;
    }

    public float getAnchorY() {
        return anchorY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getScaleY() {
        return scaleY;
    }

    public boolean isFlipped() {
        return flipped;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSizeEnabled() {
        return sizeEnabled;
    }

    public boolean isAutoScale() {
        return autoScale;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isHighlighted() {
        return highlighted;
    }

    public Icon getIcon() {
        return icon;
    }

    public void setAnchor(float x, float y) {
        if (anchorX != x || anchorY != y) {
            this.anchorX = x;
            this.anchorY = y;
            String key = icon != null ? icon.getKey() : "";
            submit(new AnchorTask(this, key, x, y));
        }
    }

    /**
     * Always submits, even when the icon is unchanged; null is accepted and sends an empty key.
     */
    public void setIcon(Icon svgIcon) {
        icon = svgIcon;
        String key = svgIcon != null ? svgIcon.getKey() : "";
        submit(new IconTask(this, key));
    }

    public void setIcon(LatLngBounds bounds, Icon icon) {
        // boundsSet stays true after this call until applyOptions copies a false value from
        // Options.
        boundsSet = true;
        this.bounds = bounds;
        this.icon = icon;
        submit(new IconBoundsTask(this, icon));
    }

    /**
     * Measures the part of the icon above or below the anchor, truncated to int. For example, with
     * height 40 and anchorY 0.25, true gives (int)(40 * 0.75) = 30 and false gives 10. The result
     * is 0 without an icon.
     */
    public int getPixelHeight(boolean topLeftOrigin) {
        if (null != icon) {
            int height = icon.getHeight();
            return topLeftOrigin ? (int)(height * (1 - anchorY)) : (int)(height * anchorY);
        }

        return 0;
    }

    @Override
    public boolean isValid() {
        return super.isValid();
    }

    @Override
    protected void onPrepare() {
        super.onPrepare();

        // A positive fixedId is narrowed to int and adopted as renderId, and no native marker is
        // created. Otherwise renderer.create receives every cached field, along with style,
        // anchorIcon and layer values that are not held in this class.
        if (fixedId > 0) {
            renderId = (int) fixedId;
        } else {
            nativeId = renderer.create(position.getLatitude(), position.getLongitude()
                    , icon != null ? icon.getKey() : "", anchorX, anchorY, scaleX, scaleY, offsetX, offsetY
                    , width, height, angle
                    , flipped, visible, false
                    , autoScale, enabled, highlighted
                    , resolveStyle(mode, styleId)
                    , anchorIcon, layer
                    , boundsSet, bounds);
        }
    }

    @Override
    protected void onRelease() {
        super.onRelease();

        // The id is read first and the field is overwritten with -2 before destroy is called, so
        // the field no longer holds the id being destroyed.
        final int id = nativeId;
        nativeId = -2;

        renderer.destroy(id);
    }

    /**
     * Only the native highlight changes; the highlighted field, and so isHighlighted, keeps its
     * earlier value.
     */
    public void setSelected(boolean selected) {
        setHighlightedNative(selected);
    }

    /**
     * Blocks the caller for up to 800 ms. It returns null if no Future was produced, the wait was
     * interrupted, the task failed or time ran out.
     */
    @Nullable
    public LatLngBounds getBounds() {
        final Future<LatLngBounds> future = submit(new BoundsTask(this));
        if (null != future) {
            try {
                return future.get(800, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag so that callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * A cached screen rectangle shared by updateRect and getScreenRect; each copy into it is made
     * under its own monitor.
     */
    private final RectF rect = new RectF();
    /**
     * Scratch array that renderer.getCorners fills and that is then read as left, top, right,
     * bottom.
     */
    final float[] corners = new float[4];

    /**
     * Computes the rectangle from the cached fields alone, with no renderer call. Example: pixel
     * (100, 200), zoom factor 1, bitmap 40x20, anchor (0.5, 1.0), offset (0, 0) gives left 100,
     * right 140, top 180, bottom 200. Subtracting 20 from x and adding 20 to y gives 80, 120, 200,
     * 220.
     */
    public RectF computeRect(float zoomToSpanByPixels) {
        DoublePoint pixel = GeoProjection.toPixel(getPosition(), null);
        Bitmap bitmap = icon != null ? icon.getBitmap() : null;

        // A fresh RectF is returned, so the cached rect field is left untouched.
        final RectF rect = new RectF();
        //图标的左下角为坐标原点；没有图标时按零大小算
        int w = bitmap != null ? bitmap.getWidth() : 0;
        int h = bitmap != null ? bitmap.getHeight() : 0;
        //左下角
        rect.left = (float) pixel.x * zoomToSpanByPixels;
        rect.right = rect.left + w;

        //上边
            rect.top = (float) pixel.y * zoomToSpanByPixels - h;
            rect.bottom = (float) pixel.y * zoomToSpanByPixels;
        // The anchor fractions are scaled by the bitmap size and truncated to whole pixels.
        int launchPointX = (int) (anchorX * w);
        int launchPointY = (int) (anchorY * h);

        rect.left = rect.left - launchPointX;
        rect.right = rect.right - launchPointX;
        rect.top = rect.top + launchPointY;
        rect.bottom = rect.bottom + launchPointY;
        float offsetX =  getOffsetX();
        float offsetY =  getOffsetY();
        rect.left += offsetX;
        rect.right += offsetX;
        // A positive offsetY moves the rectangle toward smaller y values.
        rect.top -= offsetY;
        rect.bottom -= offsetY;
        return rect;
    }

    @Nullable
    public RectF getScreenRect() {
        // The fast path hands out the cached instance itself, so a caller that mutates it changes
        // the cache.
        if(hasValidRect()){
            synchronized (this.rect){
                return this.rect;
            }
        }

        // The slow path asks the renderer through a task, stores a copy in the cache, and returns
        // the task's own RectF.
        final Future<RectF> future = submit(new RectTask(this));
        if (null != future) {
            try {
                final RectF rect = future.get(800, TimeUnit.MILLISECONDS);
                synchronized (this.rect) {
                    this.rect.set(rect);
                    return rect;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                Thread.currentThread().interrupt();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (TimeoutException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * Fixed-id markers are skipped; for the others the corners are fetched outside the lock and
     * only the copy into rect is synchronized.
     */
    @Override
    protected void updateRect(final boolean inNative) {
        if(fixedId > 0){
            return;
        }
        renderer.getCorners(nativeId, corners);

        synchronized (rect) {
            rect.set(corners[0], corners[1], corners[2], corners[3]);
        }
    }

    /**
     * Options for creating new marker objects
     */
    public static final class Options extends OverlayOptions.Base {
        double latitude;
        double longitude;
        @Nullable
        Icon icon;
        float anchorX = 0.5f;
        float anchorY = 0.5f;
        float scaleX = 1.0f;
        float scaleY = 1.0f;
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        int pixelX = 0;
        int pixelY = 0;
        float angle;
        boolean flipped;
        boolean visible;
        boolean sizeEnabled;
        boolean autoScale = true;

        boolean enabled;
        boolean highlighted = false;
        /**
         * Private, but GLMarker reads it directly; a positive value makes the marker adopt an
         * existing render id instead of creating one.
         */
        private long fixedId;

        boolean boundsSet = false;
        LatLngBounds bounds;

        public void setBoundsSet(boolean set){
            this.boundsSet = set;
        }

        public void setBounds(LatLngBounds b){
            this.bounds = b;
        }

        public void setPosition(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public void setIcon(@Nullable Icon svgIcon) {
            icon = svgIcon;
        }

        public void setAnchor(float x, float y) {
            anchorX = x;
            anchorY = y;
        }

        public void setScale(float x, float y) {
            scaleX = x;
            scaleY = y;
        }

        public void setOffset(float x, float y) {
            offsetX = x;
            offsetY = y;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setFlipped(boolean flipped) {
            this.flipped = flipped;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public void setSizeEnabled(boolean sizeEnabled){
            this.sizeEnabled = sizeEnabled;
        }

        public void setAutoScale(boolean autoScale){
            this.autoScale = autoScale;
        }

        public void setEnabled(boolean enabled){
            this.enabled = enabled;
        }

        public void setHighlighted(boolean highlighted){
            this.highlighted = highlighted;
        }

        public void setFixedId(long id){
            this.fixedId = id;
        }
    }
}
