package com.didi.sdk.business.api.broadorder.sixtysevenyipbgxcw;

/**
 * Uses the same values as OrderSwitch: 0 for off, 1 for on.
 */
public interface SwitchState {

    int OFF = 0;

    int ON = 1;
}
