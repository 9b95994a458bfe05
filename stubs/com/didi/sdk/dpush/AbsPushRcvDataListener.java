package com.didi.sdk.dpush;

/**
 * Stand-in for the push SDK's raw data listener: hears every message the connection delivers.
 */
public abstract class AbsPushRcvDataListener {
    public abstract void onReceive(int msgType, byte[] data);
}
