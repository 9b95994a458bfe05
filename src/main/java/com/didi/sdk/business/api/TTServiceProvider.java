/*
 * Callback contract for voice playback; TTService reports each task id to onStart and onFinish.
 */
package com.didi.sdk.business.api;

/**
 * 语音播报
 */
public interface TTServiceProvider {

    /**
     * 一次播报的开始与结束
     */
    interface Listener {
        void onStart(int taskId);

        void onFinish(int taskId);
    }
}
