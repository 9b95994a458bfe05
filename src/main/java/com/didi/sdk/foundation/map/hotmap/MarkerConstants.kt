/*
 * Log tag and z-index values, with the fence one level below the marker.
 */
package com.didi.sdk.foundation.map.hotmap

private const val TAG = "DrawMarkerAndFence --> "
private const val Z_INDEX_FENCE = 88
private const val Z_INDEX_MARKER = 89
