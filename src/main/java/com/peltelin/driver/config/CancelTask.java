/*
 * Holds a worker-thread field and an inner task base class whose empty onCancelled is a hook for
 * subclasses.
 */
package com.peltelin.driver.config;

import android.os.HandlerThread;

/**
 * 可取消的异步任务，任务运行在 workerThread 上
 */
public class CancelTask {

    HandlerThread workerThread;

    public class BaseTask<T> {

        protected void onCancelled() {
        }
    }
}
