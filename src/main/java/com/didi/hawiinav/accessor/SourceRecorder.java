/*
 * Recorder port that reports only the source given at construction.
 */
package com.didi.hawiinav.accessor;

import java.util.Collections;
import java.util.List;

/**
 * A recorder of a single source.
 */
public class SourceRecorder implements RecorderPort {
    private final String source;

    public SourceRecorder(String source) {
        this.source = source;
    }

    @Override
    public List<String> getSources() {
        // Returns an immutable one-element list; a null source still gives one element.
        return Collections.singletonList(source);
    }
}
