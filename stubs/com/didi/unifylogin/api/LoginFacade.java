package com.didi.unifylogin.api;

/**
 * Stand-in for the login SDK's account facade (the sign-in service is not rebuilt): nobody is
 * signed in here, so the ticket is empty.
 */
public final class LoginFacade {

    private static final LoginFacade INSTANCE = new LoginFacade();

    public static LoginFacade getInstance() {
        return INSTANCE;
    }

    public String getTicket() {
        return "";
    }
}
