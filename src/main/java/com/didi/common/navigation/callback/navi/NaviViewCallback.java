package com.didi.common.navigation.callback.navi;

import android.graphics.drawable.Drawable;

import com.didi.common.navigation.data.BubbleStyle;
import com.didi.common.navigation.data.CarMarkerInfo;
import com.didi.common.navigation.data.MarkerInfo;

/**
 * 导航界面回调接口
 */

public interface NaviViewCallback {

    /**
     * Pause and resume form a pair; onNaviResume is the counterpart of this call.
     */
    void onNaviPause();

    /**
     * 显示导航状态信息
     */
    void onNaviStart();

    /**
     * 隐藏掉导航状态信息
     */
    void onNaviStop();

    /**
     * 重新绘制路线
     */
    void onRouteChanged();

    /**
     * These view-state setters each take a single value with no return, so every call replaces the
     * previous state.
     */
    void setMuted(boolean mute);

    void setOverviewMode(boolean inOverviewMode);

    void setFollowMode(boolean inFollowMode);

    /**
     * Distance is an int; the interface fixes no unit.
     */
    void setRemainingDistance(int distance);

    void setCompassVisible(boolean visible);

    /**
     * 设置地图缩放级别
     *
     * @param zoomLevel 地图缩放级别
     */
    void setZoomLevel(int zoomLevel);

    /**
     * 设置道路名字
     *
     * @param name 道路名
     */
    void setRoadName(String name);

    /**
     * 传入命令类型 , 剩余路线类型
     *
     * @param indexType 添加命令 type
     * @param indexExt  命令参数
     */
    void drawSegments(int indexType, long[] indexExt);

    /**
     * 弹窗提示
     *
     * @param bubbleText 提示文字
     */
    void setBubbleText(String bubbleText);

    /**
     * 带颜色的弹窗提示
     */
    void setBubbleWithColor(String bubbleText, int color);

    /**
     * 带图标的弹窗提示
     */
    void setBubbleWithIcon(String bubbleText, Drawable bubbleIcon);

    /**
     * 指定样式的弹窗提示
     */
    void setBubbleWithStyle(String bubbleText, BubbleStyle style);

    /**
     * 使弹窗消失
     */
    void clearBubble();

    /**
     * 隐藏弹窗
     */
    void hideBubble();

    /**
     * @param tips       提示文字
     * @param bubbleIcon 提示图标
     */
    void setTipsWithIcon(String tips, Drawable bubbleIcon);

    /**
     * @param bubbleText 提示文字
     */
    void setTips(String bubbleText);

    /**
     * 是否显示 tips
     *
     * @param isEnable 是否显示 tips
     */
    void setTipsVisible(boolean isEnable);

    /**
     * Counterpart of onNaviPause.
     */
    void onNaviResume();

    /**
     * 真实导航时改变事件显示信息
     */
    void onSetDistanceToNextEvent(int distance);

    /**
     * 设置偏航路线重新规划信息提示
     */
    void onReroute();

    /**
     * Takes two flags, one for visibility and one for whether the option is enabled.
     */
    void setTrafficVisible(boolean isVisible, boolean isEnable);

    /**
     * 设置地图标记点
     *
     * @param markerOverlay 标记点
     */
    void setMarker(MarkerInfo markerOverlay);

    /**
     * 清除地图标记点
     */
    void clearMarkers();

    /**
     * 设置移动标记点
     *
     * @param markerOverlay 标记点
     */
    void setCarMarker(CarMarkerInfo markerOverlay);

    /**
     * Arrival, finish, traffic update and recalculation are separate events, and none of them
     * passes data.
     */
    void onArrived();

    void onNaviFinish();

    void onTrafficUpdate();

    void onRouteRecalculated();

    /**
     * Speed and lane count are plain ints; the interface sets no range for them.
     */
    void setSpeed(int speed);

    void setLaneCount(int laneCount);

    void setTitle(String title);
}
