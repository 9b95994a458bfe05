/*
 * Declares an empty SessionCallback marker type with no methods.
 */
package com.didi.sdk.business.api;

/**
 * 录音会话的回调
 */
public interface RecordCallbacks {

    interface SessionCallback {
    }
}
