package com.didi.onehybrid.devmode;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the web container's developer-mode record of bridge calls: keeps each
 * (name, payload) it is given.
 */
public class FusionRuntimeInfo {

    private final List<String[]> callbacks = new ArrayList<>();

    public synchronized void recordCallback(String name, String payload) {
        callbacks.add(new String[]{name, payload});
    }

    public synchronized List<String[]> getCallbacks() {
        return new ArrayList<>(callbacks);
    }
}
