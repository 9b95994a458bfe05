package com.didi.sdk.business.modesettings.view.base

/**
 * 模式设置页面的视图，由 P 驱动
 */
interface IModeView<P>
