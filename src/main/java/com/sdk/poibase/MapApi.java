package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

/**
 * 地图接口
 */
@com.didichuxing.foundation.rpc.annotation.sixtysevenllmsvysfl(sixtysevenyipbgxcw = "/mapapi")
@com.didichuxing.foundation.rpc.annotation.sixtysevenrisgpxc(sixtysevenvneko = RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.sixtysevenzghsfdrz(sixtysevenyipbgxcw = UrlRpcInterceptorV2.class)
public interface MapApi extends com.didichuxing.foundation.rpc.sixtysevenrisgpxc {

}
