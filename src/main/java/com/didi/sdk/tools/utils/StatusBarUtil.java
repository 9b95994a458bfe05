/*
 * Sets the status bar color and switches the icon shade by turning the light-status-bar flag on
 * the decor view on or off.
 */
package com.didi.sdk.tools.utils;

import android.app.Activity;
import android.view.View;

public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /**
     * 状态栏颜色；lightIcons 为 true 时用浅色图标，否则深色图标
     */
    public static void setStatusBarColor(Activity activity, int color, boolean lightIcons) {
        activity.getWindow().setStatusBarColor(color);
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only that one flag changes; any other system UI flags already set on the decor view are
        // kept.
        decor.setSystemUiVisibility(lightIcons ? flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
