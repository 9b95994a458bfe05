package com.didi.sdk.dpush;

/**
 * Stand-in for the push SDK's listener type (named by the push manager API only).
 */
public interface DpushListener {
}
