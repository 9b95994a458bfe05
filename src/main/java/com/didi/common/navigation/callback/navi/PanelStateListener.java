package com.didi.common.navigation.callback.navi;

/**
 * Receives whether the panel is now open.
 */
public interface PanelStateListener {
    /**
     * panel layout更新通知
     *
     * @param isOpen panel是否为打开状态
     */
    void onFlagChanged(boolean isOpen);
}
