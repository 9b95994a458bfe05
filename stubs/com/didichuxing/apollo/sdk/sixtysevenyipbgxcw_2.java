package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's other entry point; reads the same toggles as ApolloSdk.
 */
public final class sixtysevenyipbgxcw_2 {

    private sixtysevenyipbgxcw_2() {
    }

    public static Toggle sixtysevenyipbgxcw(String name) {
        return ApolloSdk.getToggle(name);
    }
}
