package com.didi.unifylogin.base.net;

import com.didi.unifylogin.utils.LoginState;

/**
 * Stand-in for the login SDK's page messenger and its carrier sign-in service (the sign-in service
 * is not part of this build): it keeps the page's scene, whether binding is on and the state the
 * page asked to go to; a carrier one-key sign-in is never available here, so it answers false.
 */
public class LoginMessenger {

    private LoginScene scene = LoginScene.SCENE_ONE_KEY_LOGIN;
    private boolean bindEnabled;
    private LoginState nextState;

    public LoginScene getScene() {
        return scene;
    }

    public void setScene(LoginScene scene) {
        this.scene = scene;
    }

    public boolean isBindEnabled() {
        return bindEnabled;
    }

    public void setBindEnabled(boolean bindEnabled) {
        this.bindEnabled = bindEnabled;
    }

    public LoginState getNextState() {
        return nextState;
    }

    public void goToState(LoginState state) {
        nextState = state;
    }

    public boolean startCarrierSignIn() {
        return false;
    }
}
