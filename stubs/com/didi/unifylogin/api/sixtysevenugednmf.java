package com.didi.unifylogin.api;

/**
 * Stand-in for the login SDK's account facade (the sign-in service is not rebuilt): nobody is
 * signed in here, so the ticket is empty.
 */
public final class sixtysevenugednmf {

    private static final sixtysevenugednmf INSTANCE = new sixtysevenugednmf();

    public static sixtysevenugednmf sixtysevenvneko() {
        return INSTANCE;
    }

    public String sixtysevenllmsvysfl() {
        return "";
    }
}
