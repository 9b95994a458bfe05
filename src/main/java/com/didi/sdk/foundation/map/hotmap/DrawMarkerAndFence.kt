/*
 * Holds the context, a Handler on the main looper and a MapController, and exposes them through
 * getters. The controller clears or removes map elements by their MapData.
 */
package com.didi.sdk.foundation.map.hotmap

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.map.xmaprouter.data.MapData

/**
 * 在地图上画热力区的标记与围栏
 */
class DrawMarkerAndFence(private val context: Context, private val mapController: MapController) {

    interface OnResourceReadyCallBack {
        fun onSuccess()
    }

    /**
     * 地图上的要素：按 MapData 清除或移除
     */
    interface MapController {
        fun clearByTag(mapData: MapData)
        fun removeByTag(mapData: MapData)
    }

    /**
     * Bound to the main looper, so posted work runs on the UI thread whichever thread creates this
     * object.
     */
    private val handler = Handler(Looper.getMainLooper())

    fun getContext(): Context = context

    fun getHandler(): Handler = handler

    fun getMapController(): MapController = mapController
}
