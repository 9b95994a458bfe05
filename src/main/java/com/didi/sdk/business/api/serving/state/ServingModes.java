/*
 * Three integer mode constants, numbered 0 to 2.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingModes {
    int modeZero = 0;

    int modeOne = 1;

    int modeTwo = 2;
}
