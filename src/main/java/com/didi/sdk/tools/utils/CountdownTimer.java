package com.didi.sdk.tools.utils;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.SystemClock;

/**
 * Countdown helper driven by a {@link Handler} and measured on elapsed realtime.
 */
public abstract class CountdownTimer {
    private final long millisInFuture;
    final long countdownInterval;

    boolean cancelled = false;
    private boolean running = false;
    long targetTimeMillis;

    private static final int MSG_TICK = 1;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new TickHandler(this);

    /**
     * @param millisInFuture total countdown duration in milliseconds
     * @param countdownInterval interval between ticks in milliseconds
     */
    public CountdownTimer(long millisInFuture, long countdownInterval) {
        this.millisInFuture = millisInFuture;
        this.countdownInterval = countdownInterval;
    }

    public final synchronized void cancel() {
        // Runs before the state is reset, with whether the timer was running, and runs even when
        // it was already cancelled.
        onRunningChanged(running);
        cancelled = true;
        running = false;
        handler.removeMessages(MSG_TICK);
    }

    public final synchronized CountdownTimer start() {
        cancelled = false;
        // A zero or negative duration calls onFinish synchronously inside start and never ticks.
        if (millisInFuture <= 0) {
            running = false;
            onFinish();
            return this;
        }

        running = true;
        // Elapsed realtime ignores wall-clock changes. For example, 5000 ms started at elapsed
        // 100000 gives a target of 105000.
        targetTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is posted at once instead of after one interval.
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        return this;
    }

    public boolean isRunning() {
        return running;
    }

    protected void onRunningChanged(boolean runningBeforeCancel) {
    }

    protected abstract void onFinish();

    protected abstract void onTick(long millisUntilFinished);

    /**
     * Hook that receives a remaining time; does nothing by default.
     */
    public void handleTick(long millisUntilFinished) {
    }
}
