package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's experiment type: a toggle's named parameters (see ApolloSdk).
 */
public interface IExperiment {

    <T> T getParam(String key, T defaultValue);
}
