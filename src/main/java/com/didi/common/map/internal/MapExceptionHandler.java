package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

/**
 * Handlers for a missing map API; both are no-ops.
 */
public class MapExceptionHandler {

    /**
     * Neither method rethrows nor logs, so callers relying on them see the exception swallowed.
     */
    public static void throwException(MapNotExistApiException e) throws MapNotExistApiException {
    }

    public static void logException(MapNotExistApiException e) {
    }
}
