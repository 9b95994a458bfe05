/*
 * Holds two named int mode constants with the values 3 and 4.
 */
package com.didi.sdk.business.api.broadorder.model;

public interface OrderModes {

    int MODE_3 = 3, MODE_4 = 4;
}
