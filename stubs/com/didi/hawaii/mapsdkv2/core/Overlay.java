// Stand-in for the map engine's overlay base class.
package com.didi.hawaii.mapsdkv2.core;

import com.didi.hawaii.mapsdkv2.view.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class Overlay {
    public final OverlayRenderer renderer;
    public int nativeId = -1;
    public int renderId;
    public int mode;
    public int styleId;
    public String anchorIcon;
    public int layer;
    boolean rectValid;
    private final MapContext map;

    public Overlay(MapContext map, OverlayOptions.Base options) {
        this.map = map;
        this.renderer = map.getRenderer();
        copyOptions(options);
    }

    private void copyOptions(OverlayOptions.Base options) {
        mode = options.mode;
        styleId = options.styleId;
        layer = options.layer;
        anchorIcon = options.anchorIcon;
    }

    public void applyOptions(OverlayOptions.Base options) {
        copyOptions(options);
    }

    /** Runs the task for this overlay; null once the overlay has left its map. */
    @SuppressWarnings("unchecked")
    protected <T> Future<T> submit(Task task) {
        if (!isValid()) {
            return null;
        }
        rectValid = false;
        FutureTask<T> future = task instanceof Callable
                ? new FutureTask<>((Callable<T>) task) : new FutureTask<>(task, null);
        future.run();
        return future;
    }

    public void setVisible(boolean visible) {
        setVisibleNative(visible);
    }

    protected abstract void setVisibleNative(boolean visible);

    public void setAlpha(float alpha) {
        renderer.setAlpha(nativeId, alpha);
    }

    public boolean isValid() {
        return map.overlays.contains(this);
    }

    protected void onPrepare() {
    }

    protected void onRelease() {
    }

    protected void updateRect(boolean inNative) {
    }

    public boolean hasValidRect() {
        return rectValid;
    }

    protected void setHighlightedNative(boolean highlighted) {
        renderer.setSelected(nativeId, highlighted);
    }

    protected int resolveStyle(int mode, int styleId) {
        return mode * 1000 + styleId;
    }
}
