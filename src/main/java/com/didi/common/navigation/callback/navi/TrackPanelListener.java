package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.RouteOption;

import java.util.ArrayList;

/**
 *
 * 定义了选路面板中的驾车选项回调接口
 */
public interface TrackPanelListener {
    /**
     * 数据切换和更新时的通知
     *
     * @param routes             所有备选路线
     * @param defaultPreference  目前选中的route偏好
     */
    void onTrackUpdate(ArrayList<RouteOption> routes,String defaultPreference);

    /**
     * 备选Routes刷新时的通知
     *
     * @param routes            目前所有备选路线
     * @param defaultPreference 目前选中的route偏好
     */
    void onTrackDraw(ArrayList<RouteOption> routes,String defaultPreference);

    /**
     * 驾车选路Fragment开始显示
     */
    void onTrackStart();

    /**
     * 驾车选路Fragment结束显示
     */
    void onTrackEnd();

    /**
     * 驾车选路Fragment隐藏
     */
    void onTrackHide();

    /**
     * 驾车选路Fragment显示
     */
    void onTrackShow();
}
