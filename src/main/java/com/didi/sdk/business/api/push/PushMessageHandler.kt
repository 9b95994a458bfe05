package com.didi.sdk.business.api.push

/**
 * 按类型处理推送消息
 */
interface PushMessageHandler<T>
