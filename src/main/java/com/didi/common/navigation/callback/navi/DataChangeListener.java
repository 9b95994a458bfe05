package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.RouteOption;

import java.util.ArrayList;

/**
 * 定义了交通面板中的公交/推荐列表回调接口
 */
public interface DataChangeListener {
    /**
     * 数据切换和更新时的通知
     * @param s  目前所有备选路线
     * @param preferenceId 目前选中的route偏好
     */
    void onDataChanged(ArrayList<RouteOption> s,String preferenceId);


    /**
     * Called on its own, with no data, separately from onDataChanged.
     */
    void onFinish();
}
