/*
 * Callback for POI requests: the parsed result on success, an IOException on failure.
 */
package com.sdk.poibase.model;

import java.io.IOException;

public interface HttpResultCallback {
    void onSuccess(HttpResultBase result);

    void onFailure(IOException e);
}
