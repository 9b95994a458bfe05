package com.didi.hawiinav.accessor;

import com.didi.hawiinav.core.track.model.SensorState;

/**
 * The engine's state as a navigation run sees it.
 */
public class EngineState {
    public NavConfig config;
    public SensorState trackState;
    public NavSession session;
    public boolean useRecorder;
    public SharedRecorder recorder;
    public String pendingSource;
    public String fallbackSource;
    public boolean offlineMode;
    public String tag;

    /** The view of this state that a navigation run reads. */
    public NavContext asContext() {
        // Each call creates a new StateAccessor given this object; every field above is public and
        // may change afterwards.
        return new StateAccessor(this);
    }
}
