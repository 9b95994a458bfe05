/*
 * Callback that waits 300 ms on the outer handler after a resource is ready, then clears or
 * removes map items tagged with mapData, depending on isMix.
 */
package com.didi.sdk.foundation.map.hotmap

import com.didi.sdk.foundation.map.xmaprouter.data.MapData

class ResourceReadyListener internal constructor(
    private val outer: DrawMarkerAndFence,
    private val isMix: Boolean,
    private val mapData: MapData
) : DrawMarkerAndFence.OnResourceReadyCallBack {

    override fun onSuccess() {
        outer.getHandler().postDelayed({
            if (isMix) {
                outer.getMapController().clearByTag(mapData)
            } else {
                outer.getMapController().removeByTag(mapData)
            }
        }, 300L)
    }
}
