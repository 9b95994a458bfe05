// Stand-in for the map engine's render-thread task; an overlay hands it to the engine to run.
package com.didi.hawaii.mapsdkv2.view;

public class Task implements Runnable {
    public Task() {
    }

    @Override
    public void run() {
    }
}
