/*
 * Map component that can be asked to refresh, which may throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface Refreshable extends MapComponent {

    void refresh() throws MapNotExistApiException;
}
