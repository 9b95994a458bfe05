package com.peltelin.driver.home.component.mainview.widgets.header

/**
 * 位置刷新按钮
 */
class HomeLocationRefreshButton private constructor() {

    /**
     * 位置刷新状态：refreshing 为 false 表示刷新结束
     */
    class RefreshEvent(val refreshing: Boolean)
}
