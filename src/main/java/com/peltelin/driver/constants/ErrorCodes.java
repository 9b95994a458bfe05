/*
 * Groups integer codes as implicitly public static final interface constants.
 */
package com.peltelin.driver.constants;

public interface ErrorCodes {

    int orderStatusCode = 13004;

    int networkErrorCode = 15000;

    int dayInfoCode = 13059;

    int loginErrorCode = 13021;

    int sessionErrorCode = 110002;


}
