// Stand-in for the POI search SDK's base POI record; the project only passes it on.
package com.sdk.poibase.model;

public class RpcPoiBaseInfo {
}
