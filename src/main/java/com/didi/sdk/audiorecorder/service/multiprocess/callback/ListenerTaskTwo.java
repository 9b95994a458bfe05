package com.didi.sdk.audiorecorder.service.multiprocess.callback;

/**
 * Runnable that forwards a stop event; a listener cleared before it runs simply receives nothing.
 */
class ListenerTaskTwo implements Runnable {
    final CallbackDispatcher dispatcher;

    ListenerTaskTwo(CallbackDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void run() {
        // Notify the dispatcher's listener only if one is registered
        if (this.dispatcher.listener != null) {
            this.dispatcher.listener.onStop();
        }
    }
}
