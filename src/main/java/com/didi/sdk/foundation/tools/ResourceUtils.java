/*
 * Static readers of resources from the application context supplied by ContextProviderService.
 */
package com.didi.sdk.foundation.tools;

import com.didi.sdk.business.api.ContextProviderService;

/**
 * 读取应用资源
 */
public class ResourceUtils {

    /**
     * Protected so the alias classes can extend it.
     */
    protected ResourceUtils() {
    }

    public static String getString(int resId) {
        return ContextProviderService.getInstance().getAppContext().getString(resId);
    }

    /**
     * 尺寸资源的像素值（取整）
     */
    public static int getDimenPx(int resId) {
        // Rounded to whole pixels, with a non-zero size never becoming 0; 10.5 px gives 11.
        return ContextProviderService.getInstance().getAppContext().getResources().getDimensionPixelSize(resId);
    }

    /**
     * 尺寸资源的像素值
     */
    public static float dp(int resId) {
        // Unrounded: 10.5 px stays 10.5.
        return ContextProviderService.getInstance().getAppContext().getResources().getDimension(resId);
    }
}
