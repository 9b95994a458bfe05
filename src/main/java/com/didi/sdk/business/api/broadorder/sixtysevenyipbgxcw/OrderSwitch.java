package com.didi.sdk.business.api.broadorder.sixtysevenyipbgxcw;

/**
 * Uses the same values as SwitchState: 0 for off, 1 for on.
 */
public interface OrderSwitch {

    int OFF = 0, ON = 1;
}
