/*
 * Integer result codes, including a negative value and two four-digit values.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingResultCode {
    int resultOne = 1;

    int resultTwo = 2;

    int resultFour = 4;

    int resultMinusTwo = -2;

    int resultCode1025 = 1025;

    int resultCode2011 = 2011;
}
