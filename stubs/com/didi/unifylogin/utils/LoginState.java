package com.didi.unifylogin.utils;

/**
 * Stand-in for the login SDK's page states.
 */
public enum LoginState {
    STATE_ONE_KEY_LOGIN,
    STATE_THIRD_ONE_KEY_BIND,
    STATE_NEW_PHONE
}
