/*
 * Registered as the MapServiceProvider implementation through the ServiceProvider annotation, it
 * passes POI search straight to SugPoiSearchManager.
 */
package com.didi.sdk.foundation.map

import android.app.Activity
import com.didi.sdk.business.api.MapServiceProvider
import com.didichuxing.foundation.spi.annotation.ServiceProvider

/**
 * 地图服务：选点搜索交给 SugPoiSearchManager
 */
@ServiceProvider(MapServiceProvider::class)
class MapServiceProviderImpl : MapServiceProvider {
    override fun startPoiSearch(activity: Activity, requestCode: Int, filter: MapServiceProvider.DistanceFilter) =
        SugPoiSearchManager.startPoiSearch(activity, requestCode, filter)
}
