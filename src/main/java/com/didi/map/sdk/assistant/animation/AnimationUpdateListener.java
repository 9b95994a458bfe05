/*
 * Passes each frame's animated value to AnimationCallback.onUpdate, and does nothing when the
 * callback is null.
 */
package com.didi.map.sdk.assistant.animation;

import android.animation.ValueAnimator;

/**
 * 动画更新
 */
final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final AnimationCallback callback;

    AnimationUpdateListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        if (null != callback) {
            // The cast to Integer holds because AnimationHelper builds the animator with
            // ValueAnimator.ofInt.
            callback.onUpdate((Integer) animator.getAnimatedValue());
        }
    }
}
