/*
 * Callback that reports the previous, current and next road points.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

public interface PointsListener {

    /**
     * 设置道路点信息提示
     */
    void onPoints(LatLng previousPoint, LatLng currentPoint, LatLng nextPoint);
}
