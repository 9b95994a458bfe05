package com.didi.sdk.tools.utils.outline;

import android.os.Build;
import android.view.View;

/**
 * Helper for applying an outline to a view.
 * <p>
 * This only works on Android 5.0 and higher.
 */
public class ViewOutlineHelper {

    private final View view;

    /**
     * Static convenience method for creating a helper, setting it up for
     * rendering a view with float {@code radius}.
     *
     * @param view The view to render
     * @param radius The desired border radius for the corners
     */
    public static void applyOutline(View view, float radius) {
        // The helper is not kept; the provider set on the view holds the radius.
        new ViewOutlineHelper(view).applyRadius(radius);
    }

    /**
     * Construct a new instance to help you set up your view with an outline.
     *
     * @param view The view to render
     */
    public ViewOutlineHelper(View view) {
        this.view = view;
    }

    /**
     * Set up the view to be clipped to an outline with the given radius.
     *
     * @param radius The desired border radius for the corners
     */
    public void applyRadius(float radius) {
        // Below Lollipop nothing is applied and the view keeps its plain rectangular bounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            view.setOutlineProvider(new RoundOutlineProvider(radius));
        }
    }
}
