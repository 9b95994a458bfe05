// Stand-in for the vendor map SDK's error for a call the current map cannot serve.
package com.didi.common.map.model.throwable;

public class MapNotExistApiException extends Exception {
    public MapNotExistApiException(String message) {
        super(message);
    }
}
