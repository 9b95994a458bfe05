package com.didi.hawiinav.accessor;

/**
 * Settings of a navigation run.
 */
public class NavConfig {
    public boolean voiceEnabled = true;
    public boolean nightMode;
}
