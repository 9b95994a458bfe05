package com.didi.common.navigation.callback.navi;

/**
 * Receives the zoom level as a float, while NaviViewCallback.setZoomLevel takes an int.
 */
public interface ZoomListener {

    /**
     * zoom等级状态监听回调
     *
     * @param zoomlevel zoom等级
     */
    void onZoomChanged(float zoomlevel);
}
