// Stand-in for the POI search SDK's base POI record.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
    public String poi_id;
    public String displayname;
    public String address;
    public double lat;
    public double lng;
}
