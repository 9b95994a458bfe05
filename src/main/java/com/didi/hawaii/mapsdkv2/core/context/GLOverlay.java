/*
 * Overlay base whose setVisible submits a VisibleTask instead of changing native state directly;
 * subclasses supply setVisibleNative.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.core.MapContext;
import com.didi.hawaii.mapsdkv2.core.Overlay;
import com.didi.hawaii.mapsdkv2.core.OverlayOptions;

/**
 * Overlay whose visibility is set on the render thread.
 */
public abstract class GLOverlay extends Overlay {

    protected GLOverlay(MapContext map, OverlayOptions.Base options) {
        super(map, options);
    }

    @Override
    public void setVisible(boolean visible) {
        submit(new VisibleTask(this, visible));
    }

    /**
     * Redeclared abstract, so every concrete subclass must supply it.
     */
    @Override
    protected abstract void setVisibleNative(boolean visible);
}
