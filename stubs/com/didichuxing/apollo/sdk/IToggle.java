package com.didichuxing.apollo.sdk;

/**
 * Stand-in for the toggle SDK's toggle type (see ApolloSdk).
 */
public interface IToggle {

    boolean allow();

    IExperiment getExperiment();
}
