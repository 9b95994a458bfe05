/*
 * Handles message card clicks: each click is logged with its source, and the message link is
 * opened through SchemeDispatcher when one is present.
 */
package com.peltelin.driver.msg;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.business.api.SchemeDispatcher;
import com.peltelin.driver.msg.db.HomeMsg;
import com.peltelin.driver.sdk.log.AppLog;

/**
 * 消息卡片的点击：打开消息的链接
 */
public final class MsgClickHelper {

    private MsgClickHelper() {
    }

    public static void handleClick(Context context, HomeMsg msg, int source) {
        AppLog.getInstance().log("msg click, source=" + source + ", link=" + msg.mLinkUrl);
        // With a null or empty link, the click is only logged.
        if (!TextUtils.isEmpty(msg.mLinkUrl)) {
            SchemeDispatcher.getInstance().dispatch(context, msg.mLinkUrl);
        }
    }
}
