package com.sdk.poibase;

import com.didi.map.certificateencryption.RootCATransporter;
import com.didi.map.nettransformation.UrlRpcInterceptorV2;

/**
 * 地图接口
 */
@com.didichuxing.foundation.rpc.annotation.Path("/mapapi")
@com.didichuxing.foundation.rpc.annotation.Transport(RootCATransporter.class)
@com.didichuxing.foundation.rpc.annotation.Interceptor(UrlRpcInterceptorV2.class)
public interface MapApi extends com.didichuxing.foundation.rpc.RpcService {

}
