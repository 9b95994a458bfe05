package com.didi.map.sdk.assistant.animation;

/**
 * 动画开始/结束/进度更新的回调
 */
public class AnimationCallback {
    /**
     * 动画进度更新，value 为当前动画值
     */

    public void onUpdate(int value) {

    }

    /**
     * 表示动画开始了
     */

    public void onStart() {

    }

    /**
     * 表示动画结束了
     */

    public void onEnd() {
    }
}
