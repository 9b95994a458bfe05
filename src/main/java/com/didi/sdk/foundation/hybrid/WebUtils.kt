package com.didi.sdk.foundation.hybrid

/**
 * 网页工具实例，由 WebUtilsFactory 创建
 */
class WebUtils
