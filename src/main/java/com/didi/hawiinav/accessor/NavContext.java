package com.didi.hawiinav.accessor;

import com.didi.hawiinav.core.track.model.SensorState;

/**
 * What a navigation run reads of the engine's state.
 */
public interface NavContext {
    NavConfig getConfig();

    SensorState getState();

    NavSession getSession();

    /**
     * Returns the port type, so SharedRecorder.attach is not reachable through it.
     */
    RecorderPort getRecorder();

    int getModeCode();

    boolean isOffline();

    String getTag();

    boolean isReady();
}
