package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.MarkerInfo;

/**
 * 定义了buble tips的事件回调接口
 */
public interface BubbleSelectListener {

    /**
     * 选中某个底部气泡时
     *
     * @param info 气泡信息
     */
    void onSelectItem(MarkerInfo info);

    /**
     * 在非底部气泡区域点击时
     */
    void onSelect();
}
