package com.didi.hawiinav.accessor;

/**
 * Settings of a navigation run.
 */
public class NavConfig {
}
