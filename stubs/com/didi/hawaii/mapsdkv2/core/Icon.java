// Stand-in for the map engine's texture: a key and its bitmap.
package com.didi.hawaii.mapsdkv2.core;

import android.graphics.Bitmap;

public class Icon {
    private final String key;
    private final Bitmap bitmap;

    public Icon(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }

    public String getKey() {
        return key;
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
