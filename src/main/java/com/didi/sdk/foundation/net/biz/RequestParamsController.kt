/*
 * Holds only nested declarations, a Config class with an empty RemoveParamOpI interface, and
 * defines no behavior.
 */
package com.didi.sdk.foundation.net.biz

/**
 * 请求参数控制：配置与删除参数的规则
 */
class RequestParamsController {
    class Config {
        interface RemoveParamOpI
    }
}
