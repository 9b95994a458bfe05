/*
 * Runs a countdown timer's ticks on the main looper. Each tick reads the timer's cancelled flag,
 * target time and interval while holding the timer's monitor. A cancel ends the chain at the next
 * message, and each rescheduled message keeps the incoming message's what.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * 倒计时的节拍：每次计算剩余时间，未到点时回调并按间隔（不超过剩余时间）安排下一拍，到点时结束
 */
final class TickHandler extends Handler {

    private final CountdownTimer timer;

    TickHandler(CountdownTimer timer) {
        super(Looper.getMainLooper());
        this.timer = timer;
    }

    @Override
    public void handleMessage(Message msg) {
        synchronized (timer) {
            if (timer.cancelled) {
                return;
            }
            long millisLeft = timer.targetTimeMillis - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                timer.onFinish();
                return;
            }
            timer.onTick(millisLeft);
            timer.handleTick(millisLeft);
            // With 2500 ms left and a 1000 ms interval, the next tick comes in 1000 ms; with 400
            // ms left, it comes in 400 ms, so the last tick lands on the target.
            sendMessageDelayed(obtainMessage(msg.what), Math.min(millisLeft, timer.countdownInterval));
        }
    }
}
