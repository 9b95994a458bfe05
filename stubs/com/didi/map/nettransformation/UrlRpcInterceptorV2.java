package com.didi.map.nettransformation;

/**
 * Stand-in for a map SDK network class that the RPC annotations name.
 */
public class UrlRpcInterceptorV2 {
}
