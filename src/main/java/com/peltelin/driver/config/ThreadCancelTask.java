/*
 * Cancellation hook tied to an enclosing CancelTask: when cancelled, it quits and then interrupts
 * that task's worker thread, if one exists.
 */
package com.peltelin.driver.config;

/**
 * 取消异步任务
 *
 */

class ThreadCancelTask extends CancelTask.BaseTask<String> {

    final CancelTask cancelTask;

    ThreadCancelTask(CancelTask task) {
        task.super();
        cancelTask = task;
    }

    @Override
    protected void onCancelled() {
        if (cancelTask.workerThread != null) {
            cancelTask.workerThread.quit();
            cancelTask.workerThread.interrupt();
        }
    }
}
