package com.sdk.poibase.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

/**
 * POI 接口返回的公共部分
 */
public class HttpResultBase extends BaseNetResponse {
}
