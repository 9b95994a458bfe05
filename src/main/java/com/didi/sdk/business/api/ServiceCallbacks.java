/*
 * Declares an empty Callback marker type with no methods.
 */
package com.didi.sdk.business.api;

public interface ServiceCallbacks {

    interface Callback {
    }
}
