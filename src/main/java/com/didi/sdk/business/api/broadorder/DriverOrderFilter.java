/*
 * Declares the service contract for an order filter: a yes/no test on an untyped message, plus the
 * filter's type and its parameters.
 */
package com.didi.sdk.business.api.broadorder;

import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;

@com.didichuxing.foundation.service.annotation.ServiceProvider
public interface DriverOrderFilter {

    boolean accept(Object msg);

    DriverOrderFilterType getFilterType();

    com.didi.sdk.business.api.broadorder.model.FilterParams getFilterParams();
}
