/*
 * Makes ViewOutlineHelper available under the shape package; it adds nothing beyond passing the
 * view to it.
 */
package com.didi.sdk.tools.utils.shape;

import android.view.View;

import com.didi.sdk.tools.utils.outline.ViewOutlineHelper;

/**
 * 圆角：同 {@link ViewOutlineHelper}
 */
public class RoundCornerHelper extends ViewOutlineHelper {

    public RoundCornerHelper(View view) {
        super(view);
    }
}
