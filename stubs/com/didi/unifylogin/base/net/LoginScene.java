package com.didi.unifylogin.base.net;

/**
 * Stand-in for the login SDK's sign-in scenes.
 */
public enum LoginScene {
    SCENE_ONE_KEY_LOGIN,
    SCENE_THIRD_ONE_BIND_LOGIN
}
