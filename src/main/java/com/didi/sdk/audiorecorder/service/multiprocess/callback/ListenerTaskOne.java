package com.didi.sdk.audiorecorder.service.multiprocess.callback;

/**
 * Runnable that forwards a start event to whatever listener the dispatcher holds when it runs, not
 * when created.
 */
class ListenerTaskOne implements Runnable {
    final CallbackDispatcher dispatcher;

    ListenerTaskOne(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // Notify the dispatcher's listener only if one is registered
        if (this.dispatcher.listener != null) {
            this.dispatcher.listener.onStart();
        }
    }
}
