/*
 * Callback that hands back the loaded routes as a list of RouteData.
 */
package com.didi.common.navigation.callback.listener;

import com.didi.common.navigation.data.RouteData;

import java.util.List;

public interface RoutesListener {

    /**
     * 路线数据的返回接口
     *
     * @param routes 路线列表
     */
    void onRoutesLoaded(List<RouteData> routes);
}
