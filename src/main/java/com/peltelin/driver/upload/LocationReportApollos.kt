/*
 * Reads the maximum allowed location age, in seconds, for location reports from a remote toggle's
 * experiment parameter.
 */
package com.peltelin.driver.upload

import com.didi.sdk.business.api.ApolloServiceProvider

class LocationReportApollos {

    companion object {
        const val HHDRIVER_LOCATION_REPORT_VALIDATE = "hhdriver_location_report_validate"

        private const val DEFAULT_MAX_LOC_AGE = Int.MAX_VALUE

        /**
         * 获取上报最大的波动时间
         */
        @JvmStatic
        fun getMaxLocAgeInSeconds(): Int {
            val apollo = ApolloServiceProvider
                .getApolloService()
                .getToggle(HHDRIVER_LOCATION_REPORT_VALIDATE)
                .run {
                    // A disabled toggle becomes null, so the fallback below applies.
                    if (allow()) {
                        this
                    } else {
                        null
                    }
                }

            // For example, a toggle that is off or has no loc_age_v2 param yields Int.MAX_VALUE.
            return apollo?.getExperiment()?.getParam("loc_age_v2", DEFAULT_MAX_LOC_AGE)
                ?: DEFAULT_MAX_LOC_AGE
        }

    }
}
