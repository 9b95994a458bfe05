/*
 * Interface supplying a POI id plus home, company and a list of RpcPoiBaseInfo points.
 */
package com.didi.map.sdk.assistant.model;

import com.sdk.poibase.model.RpcPoiBaseInfo;

import java.util.List;

public interface PoiProvider {
    String getPoiId();
    RpcPoiBaseInfo getHomePoi();

    List<RpcPoiBaseInfo> getPois();

    RpcPoiBaseInfo getCompanyPoi();
}
