package com.didi.hawiinav.accessor;

import java.util.ArrayList;
import java.util.List;

/**
 * A recorder that every reader shares; sources attach to it one by one.
 */
public class SharedRecorder implements RecorderPort {
    private final List<String> sources = new ArrayList<>();

    /**
     * Duplicates and null are kept in attach order.
     */
    public void attach(String source) {
        sources.add(source);
    }

    @Override
    public List<String> getSources() {
        // Returns the live list, so callers see later attaches.
        return sources;
    }
}
