/*
 * Contract for a place-search page that returns a chosen Poi to the calling activity, with a hook
 * that can stop further handling of a choice by its distance.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.Context;

import java.io.Serializable;

public interface MapServiceProvider {

    /**
     * 地点：名称、地址与经纬度
     */
    class Poi implements Serializable {
        public String name;
        public String address;
        public double latitude;
        public double longitude;
    }

    /**
     * 选点时按距离过滤，返回 true 表示已处理（不再继续）
     */
    interface DistanceFilter {
        boolean onFilterDistance(Context context, int distance, int requestCode);
    }

    /**
     * 打开选点搜索页，选中的地点以 requestCode 返回给 activity；点选时按 filter 过滤距离
     */
    void startPoiSearch(Activity activity, int requestCode, DistanceFilter filter);
}
