package com.didi.common.navigation.callback.listener;

import com.didi.common.map.model.LatLng;

/**
 * Receives heading, position and whether the position is matched.
 */
public interface LocationListener {

    /**
     * 位置状态回调接口
     *
     * @param bearing 角度
     * @param point   点
     */
    void onLocationChanged(float bearing, LatLng point, boolean mMatchStatus);
}
