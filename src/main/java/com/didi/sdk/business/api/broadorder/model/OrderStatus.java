/*
 * Declares a status with a code and an extra value, fluent setters and code-based predicates.
 */
package com.didi.sdk.business.api.broadorder.model;

public interface OrderStatus {

    int getCode();

    OrderStatus withCode(int code);

    int getExtra();

    OrderStatus withExtra(int extra);

    boolean isPending();

    boolean isOn();

    boolean isCompleted();

    boolean isMode4();
}
