/*
 * Holds two int constants for off and on, 0 and 1.
 */
package com.didi.sdk.business.api.broadorder.model;

public interface OrderSwitch {

    int OFF = 0, ON = 1;
}
