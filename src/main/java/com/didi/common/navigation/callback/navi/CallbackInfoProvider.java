/*
 * Lets a caller pull the current navigation callback data.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NaviCallbackInfo;

public interface CallbackInfoProvider {
    /**
     * 获取当前回调数据
     */
    NaviCallbackInfo getCallback();
}
