/*
 * Declares a single-method check that reports a boolean outcome.
 */
package com.didi.sdk.business.api.broadorder;

public interface OrderChecker {

    boolean check();
}
