/*
 * Callback that delivers a single NaviResult once navigation produces it.
 */
package com.didi.common.navigation.callback.navi;

import com.didi.common.navigation.data.NaviResult;

public interface ResultListener {

    /**
     * 结果返回
     *
     * @param result 结果
     */
    void onResult(NaviResult result);
}
