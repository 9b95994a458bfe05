/*
 * Constants and response types for changing the driver's online status.
 */
package com.didi.sdk.business.api;

/**
 * 司机在线状态
 */
public interface OnlineStateServiceProvider {

    // 定位开关被关闭，停止听单
    int CLI_MONITOR_SWITCH_TURNED_OFF = 3;

    /**
     * 出车请求的返回：被拦截时的提示
     */
    class SetOnlineStatusResponse extends com.didi.sdk.foundation.net.BaseNetResponse {
        public String message;
    }
}
