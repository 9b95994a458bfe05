/*
 * Three integer status constants, numbered 0 to 2.
 */
package com.didi.sdk.business.api.serving.state;

public interface ServingStatusType {

    int statusZero = 0;

    int statusOne = 1;

    int statusTwo = 2;
}
