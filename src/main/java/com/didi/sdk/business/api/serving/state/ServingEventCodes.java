/*
 * Integer event codes for the serving state; the values are not contiguous, so don't assume
 * ranges.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingEventCodes {

    int eventCode1 = 1;

    int eventCode2 = 2;

    int eventCode4 = 4;

    int eventCode5 = 5;

    int eventCode7 = 7;

    int eventCode8 = 8;

    int eventCode11 = 11;

    int eventCode12 = 12;

    int eventCode2011 = 2011;

}
