/*
 * Holds one preformatted log entry; when run, it joins its timestamp, message and stack-trace text
 * in that order and writes them to PoiLogger's sink, if one is set at that moment.
 */
package com.sdk.poibase;

final class LogTask implements Runnable {
    final String timestamp;
    final String message;
    final String stackTrace;

    LogTask(String timestamp, String msg, String stackTrace) {
        this.timestamp = timestamp;
        this.message = msg;
        this.stackTrace = stackTrace;
    }

    @Override
    public void run() {
        if (PoiLogger.sink != null) {
            PoiLogger.sink.write(timestamp + message + stackTrace);
        }
    }
}
