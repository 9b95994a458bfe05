/*
 * Forwards Animator start and end events to AnimationCallback.onStart and onEnd, and skips both
 * when the callback is null; cancel and repeat events are dropped.
 */
package com.didi.map.sdk.assistant.animation;

import android.animation.Animator;

/**
 * 动画开始/结束状态监听类
 */
final class AnimationStartEndListener implements Animator.AnimatorListener {

    final AnimationCallback callback;

    AnimationStartEndListener(AnimationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (null != callback) {
            callback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (null != callback) {
            callback.onEnd();
        }
    }

    /**
     * A cancelled animation still reaches onEnd, because Android's Animator follows
     * onAnimationCancel with onAnimationEnd.
     */
    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
