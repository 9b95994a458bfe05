/*
 * Posts start and stop events as tasks on the main thread, each given this dispatcher.
 */
package com.didi.sdk.audiorecorder.service.multiprocess.callback;

import android.os.Handler;
import android.os.Looper;

import com.didi.sdk.business.api.RecordServiceProvider;

/**
 * 把录音进程的开始、结束事件转到主线程，交给当时设置的监听
 */
public class CallbackDispatcher {

    /**
     * Volatile, so a listener set on one thread is seen by tasks running on the main thread.
     */
    volatile RecordServiceProvider.Listener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public void setListener(RecordServiceProvider.Listener listener) {
        this.listener = listener;
    }

    public void onStart() {
        handler.post(new ListenerTaskOne(this));
    }

    public void onStop() {
        handler.post(new ListenerTaskTwo(this));
    }
}
