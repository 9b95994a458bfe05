package com.didi.map.sug.business.model;

import android.content.Context;

import com.didi.map.sug.business.callback.DistanceCheckCallback;
import com.didi.map.sug.business.data.POI;

/**
 * Stand-in for the POI search SDK's distance-check settings: the search page asks it whether a
 * clicked place may be chosen; without a check every place may.
 */
public class CheckDistanceModel {

    public void checkDistance(Context context, POI poi, DistanceCheckCallback callback) {
        callback.onResult(true);
    }
}
