package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's second entry point; reads the same toggles as ApolloSdk.
 */
public final class Apollo {

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return ApolloSdk.getToggle(name);
    }
}
