package com.didi.sdk.business.orderselector.constants

import com.didi.sdk.business.orderselector.R
import com.didi.sdk.foundation.tools.ResourceUtils

class OrderSelectorConstants {

    companion object {

        // Configuration
        const val AUTO_REFRESH_DURATION_IN_SECOND = 0L
        /**
         * Fallback distance limit, used when no configured value is present.
         */
        const val DEFAULT_DISTANCE_LIMIT = 1800
        const val DEFAULT_PAGING_INDEX = 0
        const val DEFAULT_PAGING_SIZE = 10
        const val DEFAULT_ORDER_SORT_TYPE = 0
        const val DEFAULT_DIFF_ON_MODIFY_TIME = 5

        /**
         * The degree when an order should be off stage without being grabbed
         * */
        const val DEFAULT_PASSING_DEGREE_ON_NO_GRAB = 80

        /**
         * The percentage of timeline from where when a grab order should
         * remind driver not to be selected by platform
         * */
        const val GRAB_NOTICE_DURATION_IN_SECONDS = 30

        /**
         * Unlike DEFAULT_PASSING_DEGREE_ON_NO_GRAB, this value is not on a 0–100 scale.
         */
        const val DEFAULT_SELECTED_PASSING_DEGREE = 3000

        const val CLOSE_ALERT_THRESHOLD_IN_SECOND = 180L

        /**
         * In seconds, like the other Long durations here.
         */
        const val DEFAULT_RESERVE_TIME = 30L
        /**
         * A negative value means no time range has been selected.
         */
        const val DEFAULT_SELECTED_TIME_RANGE = -1

        /**
         * Resolved once when the companion is first used, so a later locale change is not
         * reflected.
         */
        val AUTO_REFRESH_DESC = ResourceUtils.getString(R.string.auto_refresh_desc)
        val CLOSE_ALERT_DESC = ResourceUtils.getString(R.string.order_selector_close_notice_desc)

        class ErrorNo {
            companion object{
                // 预约单移除的错误信息
                const val RESPONSE_ILLEGAL_RESERVE_ORDER_DETAIL = 505122
            }
        }
    }
}
