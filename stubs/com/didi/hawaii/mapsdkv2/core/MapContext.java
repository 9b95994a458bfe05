// Stand-in for the map engine's context: it owns the renderer, prepares the overlays added to it
// and runs their tasks at once on the calling thread, as the engine's render thread would.
package com.didi.hawaii.mapsdkv2.core;

import java.util.ArrayList;
import java.util.List;

public class MapContext {
    final OverlayRenderer renderer = new OverlayRenderer();
    final List<Overlay> overlays = new ArrayList<>();

    public OverlayRenderer getRenderer() {
        return renderer;
    }

    public void add(Overlay overlay) {
        overlays.add(overlay);
        overlay.onPrepare();
    }

    public void remove(Overlay overlay) {
        if (overlays.remove(overlay)) {
            overlay.onRelease();
        }
    }

    /** One frame: each overlay takes its screen rect from the renderer. */
    public void render() {
        for (Overlay overlay : overlays) {
            overlay.updateRect(true);
            overlay.rectValid = true;
        }
    }
}
