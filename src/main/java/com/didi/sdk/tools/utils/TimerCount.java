/*
 * Lets a caller stop a running timer with a single cancel call.
 */
package com.didi.sdk.tools.utils;

/**
 * 可取消的计时
 */
public interface TimerCount {
    void cancel();
}
