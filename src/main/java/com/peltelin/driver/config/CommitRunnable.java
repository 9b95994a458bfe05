/*
 * Commits the given PrefsBase's pending edits synchronously, so PrefsBase can run commits on its
 * worker thread.
 */
package com.peltelin.driver.config;

class CommitRunnable implements Runnable {
    final PrefsBase prefs;

    CommitRunnable(PrefsBase prefs) {
        this.prefs = prefs;
    }

    @Override
    public void run() {
        prefs.editor.commit();
    }
}
