package com.didi.common.navigation.callback;

public interface MessageListener {
    /**
     * Event codes passed as eventCode to onMessage; the values 1 to 3 are distinct.
     */
    int EVENT_CODE_3 = 3;
    int EVENT_CODE_2 = 2;
    int EVENT_CODE_1 = 1;
    
    /**
     * 设置提示信息
     *
     * @param eventCode 事件码
     * @param message   提示信息
     */
    void onMessage(int eventCode, String message);
}
