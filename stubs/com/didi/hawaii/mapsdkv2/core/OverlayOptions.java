// Stand-in for the map engine's overlay options.
package com.didi.hawaii.mapsdkv2.core;

public final class OverlayOptions {

    public static class Base {
        public int mode;
        public int styleId;
        public int layer;
        public String anchorIcon;
    }
}
