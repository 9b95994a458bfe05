/*
 * Holds the driver's online state as an int in memory only; it starts at 0 and is lost when the
 * process ends.
 */
package com.didi.sdk.business.api;

/**
 * 司机在线状态
 */
public final class OnlineStateService {

    private static final OnlineStateService INSTANCE = new OnlineStateService();

    private int state;

    private OnlineStateService() {
    }

    public static OnlineStateService getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
