/*
 * Map-base contract that applies a MapParams options object and a numeric map id; both calls may
 * throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.MapParams;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapConfigurable extends MapBase {

    void setOptions(MapParams options) throws MapNotExistApiException;

    void setMapId(long mapId) throws MapNotExistApiException;
}
