// Stand-in for the vendor map SDK's vendor list; the order gives the ordinals the callers use.
package com.didi.common.map;

public enum MapVendor {
    TENCENT, AMAP, GOOGLE, DIDI, EMPTY, DMAP_ONLY
}
