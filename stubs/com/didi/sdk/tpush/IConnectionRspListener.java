package com.didi.sdk.tpush;

/**
 * Stand-in for the push SDK's connection-state listener.
 */
public interface IConnectionRspListener {
    void onConnectionChanged(boolean connected);
}
