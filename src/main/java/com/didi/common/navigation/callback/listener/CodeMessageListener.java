package com.didi.common.navigation.callback.listener;

/**
 * Receives a numeric code together with its message text.
 */
public interface CodeMessageListener {

    /**
     * 提示消息内容
     * @param code 错误码
     * @param content 提示消息
     */
    void onCodeMessage(int code, String content);
}
