/*
 * Component that converts between LatLng and screen points in both directions, converts a zoom
 * value and reports the visible region; every call may throw MapNotExistApiException.
 */
package com.didi.common.map.internal;

import android.graphics.PointF;

import com.didi.common.map.model.LatLng;
import com.didi.common.map.model.VisibleRegion;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapProjection extends MapComponent {

    PointF toScreenLocation(LatLng latLng) throws MapNotExistApiException;

    LatLng fromScreenLocation(PointF point) throws MapNotExistApiException;

    double convertZoom(double zoom) throws MapNotExistApiException;

    VisibleRegion getVisibleRegion() throws MapNotExistApiException;
}
