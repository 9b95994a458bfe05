package com.didi.hawiinav.accessor;

import java.util.List;

/**
 * Records the track sources of a navigation run.
 */
public interface RecorderPort {
    /**
     * SharedRecorder returns its live list; SourceRecorder returns an immutable one-element list.
     */
    List<String> getSources();
}
