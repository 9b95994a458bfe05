package com.didi.sdk.foundation.hybrid

/**
 * 网页工具实例，由 WebUtilsCompanionInstance2 创建
 */
class WebUtils
