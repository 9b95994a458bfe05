/*
 * Exposes an EngineState through the NavContext interface, reading its fields on each call so
 * later changes to the state show through. getRecorder either lazily creates one SharedRecorder
 * stored back into the state, or wraps the fallback source anew.
 */
package com.didi.hawiinav.accessor;

import com.didi.hawiinav.core.track.model.SensorState;

class StateAccessor implements NavContext {

    final EngineState holder;

    StateAccessor(EngineState state) {
        this.holder = state;
    }

    @Override
    public NavConfig getConfig() {
        return holder.config;
    }

    @Override
    public SensorState getState() {
        return holder.trackState;
    }

    @Override
    public NavSession getSession() {
        return holder.session;
    }

    @Override
    public RecorderPort getRecorder() {
        if (holder.useRecorder) {
            // Created once and kept in the state, so later calls reuse the same instance.
            if (holder.recorder == null) {
                holder.recorder = new SharedRecorder();
            }
            // Attach runs on every call while pendingSource is non-null, not only when the
            // recorder is first created.
            if (holder.pendingSource != null) {
                holder.recorder.attach(holder.pendingSource);
            }
            return holder.recorder;
        }
        // A new SourceRecorder is built on each call, so callers on this path never share an
        // instance.
        return new SourceRecorder(holder.fallbackSource);
    }

    @Override
    public int getModeCode() {
        // 0 when the shared recorder is in use, 1 otherwise
        return holder.useRecorder ? 0 : 1;
    }

    @Override
    public boolean isOffline() {
        return holder.offlineMode;
    }

    @Override
    public String getTag() {
        return holder.tag;
    }

    @Override
    public boolean isReady() {
        // Reports ready regardless of the state's contents.
        return true;
    }
}
