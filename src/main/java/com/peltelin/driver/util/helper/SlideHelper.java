package com.peltelin.driver.util.helper;

/**
 * 滑动确认
 */
public final class SlideHelper {

    /**
     * Holds only nested types and is never instantiated.
     */
    private SlideHelper() {
    }

    /**
     * 可滑动的视图
     */
    public interface ViewCallback {
        boolean isSlideEnabled();

        /**
         * 滑过 range 像素算滑到底；range 小于 minRange 时取 minRange
         */
        void setSlideRange(int range, int minRange);
    }
}
