package com.didi.common.navigation.callback.navi;

public interface NaviStateCallback {
    /**
     * State codes 0 to 5 for the status argument.
     */
    int STATE_CODE_0 = 0;
    int STATE_CODE_1 = 1;
    int STATE_CODE_2 = 2;
    int STATE_CODE_3 = 3;
    int STATE_CODE_4 = 4;
    int STATE_CODE_5 = 5;
    /**
     * These share the values 0 and 1 with STATE_CODE_0 and STATE_CODE_1, so a receiver cannot tell
     * the two sets apart by value alone.
     */
    int STATE_ALT_0 = 0;
    int STATE_ALT_1 = 1;

    /**
     * @param status 状态码
     * @param msg
     */
    void setStateWithCode(int status, int msg);

    /**
     * @param status 状态码
     */
    void setState(int status);

    /**
     * @param time
     * @param status 状态码
     */
    void setStateWithTime(long time, int status);
}
