/*
 * Holds the same off and on values, 0 and 1, as separate constants.
 */
package com.didi.sdk.business.api.broadorder.model;

public interface SwitchState {

    int OFF = 0;

    int ON = 1;
}
