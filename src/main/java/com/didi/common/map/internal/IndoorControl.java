/*
 * Map-base contract for setting a map style and for switching labels, traffic and indoor display
 * by int flags; each setter may throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import com.didi.common.map.model.MapStyle;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface IndoorControl extends MapBase {

    void setMapStyle(MapStyle style) throws MapNotExistApiException;

    void setLabelsEnabled(int labelsFlag) throws MapNotExistApiException;

    void setTrafficEnabled(int trafficFlag) throws MapNotExistApiException;

    void setIndoorEnabled(int indoorFlag) throws MapNotExistApiException;
}
