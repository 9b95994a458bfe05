package com.didi.sdk.foundation.map.xmaprouter.data

/**
 * 地图上一组要素（标记、围栏），按 tag 增删
 */
data class MapData(val tag: String)
