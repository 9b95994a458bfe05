/*
 * Lets callers invoke the object like a function to obtain the app name.
 */
package com.didi.sdk.foundation.permission

import com.didi.sdk.business.api.AppInfoService

internal object AppNameProvider : () -> String {

    override fun invoke(): String = appName


    /**
     * Getter without backing field: every read queries the service again, nothing is cached.
     */
    private val appName: String
        get() {
            val appService = AppInfoService.getInstance()
            return appService.appName
        }
}
