package com.didi.sdk.business.api.push.model

/**
 * DMC推送消息：消息类型与消息内容
 */
class DmcMsg<T>(val msgType: Int, val data: String?)
