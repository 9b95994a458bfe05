/*
 * Offers two static, Java-callable dock tracking hooks, one for switching and one for support
 * checks, each taking a page name and a dock status string.
 */
package com.peltelin.driver.assistantwindow

import kotlin.jvm.JvmStatic

class AssistantWindowOmegaUtil {

    companion object {
        /**
         * 切换dock状态埋点
         */
        @JvmStatic
        fun switchDock(page: String, dock_status: String) {
        }

        /**
         * 是否支持dock的监测点
         */
        @JvmStatic
        fun checkDock(page: String, dock_status: String) {
        }
    }
}
