/*
 * Map-base contract for setting a float zoom level, which may throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface ZoomControl extends MapBase {

    void setZoom(float zoom) throws MapNotExistApiException;
}
