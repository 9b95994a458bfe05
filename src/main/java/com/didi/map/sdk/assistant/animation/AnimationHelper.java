/*
 * Animates an integer from fromX to toX over 300 ms, relaying each frame value and the start and
 * end events to one AnimationCallback.
 */
package com.didi.map.sdk.assistant.animation;

import android.animation.ValueAnimator;

/**
 * 动画辅助工具类，提供开始、结束、进度回调
 */
public class AnimationHelper {

    private static final int DURATION_MS = 300;

    /**
     * 整形动画
     */
    public static void animateInt(final int fromX, final int toX, final AnimationCallback callback) {
        ValueAnimator translateXAnimator = ValueAnimator.ofInt(fromX, toX);
        translateXAnimator.setDuration(DURATION_MS);
        translateXAnimator.addUpdateListener(new AnimationUpdateListener(callback));
        // A null callback is allowed, because both adapters check it before calling.
        translateXAnimator.addListener(new AnimationStartEndListener(callback));
        translateXAnimator.start();
    }
}
