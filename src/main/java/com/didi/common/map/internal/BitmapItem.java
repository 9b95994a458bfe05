/*
 * Named item that takes a bitmap plus icon style, and can be cleared.
 */
package com.didi.common.map.internal;

import android.graphics.Bitmap;

import com.didi.common.map.model.IconStyle;

public interface BitmapItem {

    void setIcon(Bitmap bitmap, IconStyle style);

    String getName();

    void clear();
}
