/*
 * Runnable that reactivates its host only when the host allows restoring and a pending state is
 * set.
 */
package com.didi.hawiinav.ui;

class DelayedRestoreTask implements Runnable {
    
    final NavHost host;

    DelayedRestoreTask(NavHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        if (!host.canRestore()) {
            return;
        }
        // A false flag means nothing was captured before the drag, so the host stays inactive.
        if (!host.pendingState) {
            return;
        }
        host.setActive(true);
    }

}
