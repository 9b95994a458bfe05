package com.didi.sdk.tpush;

/**
 * Stand-in for the third-party push SDK's listener type (named by the push manager API only).
 */
public interface TpushListener {
}
