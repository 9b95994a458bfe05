/*
 * A task that, when run, passes its stored visibility flag to the overlay's setVisibleNative.
 */
package com.didi.hawaii.mapsdkv2.core.context;

import com.didi.hawaii.mapsdkv2.view.Task;

class VisibleTask extends Task {

    final GLOverlay owner;
    final boolean visible;

    VisibleTask(GLOverlay owner, boolean visible) {

        super();
        this.owner = owner;
        this.visible = visible;
    }

    @Override
    public void run() {
        owner.setVisibleNative(visible);
    }
}
