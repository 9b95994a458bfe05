/*
 * Builds one logger configuration with storage limits, an upload endpoint, file and logcat output,
 * app version, channel and the driver ID and phone suppliers, then hands it to LoggerFactory with
 * the given context.
 */
package com.peltelin.driver.gsui

import android.content.Context
import com.didi.sdk.logging.LoggerConfig
import com.didi.sdk.logging.LoggerFactory
import com.peltelin.driver.sdk.app.AppInfo
import com.peltelin.driver.sdk.util.Constants

object LogConfig {
    /**
     * The L suffix keeps the product a Long, and with the 5-unit per-file cap below, at most 110
     * full files fit in this total.
     */
    private var totalFileSize = 550L * Constants.ONE_MEGABYTE
    private var maxFileSize = 5L * Constants.ONE_MEGABYTE

    fun initLoggerConfig(context: Context) {
        val loggerConfig = LoggerConfig.Builder()
            .setUploadUrl("https://log-upload.example/")
            .setTotalFileSize(totalFileSize)
            .setMaxFileSize(maxFileSize)
            .setFileLogEnabled(true)
            .setLogcatEnabled(true)
            .setAppVersion(AppInfo.getAppVersion())
            .setChannel(AppInfo.getChannel())
            .setUidSupplier(DriverInfoSupplierOne)
            .setPhoneSupplier(DriverInfoSupplierTwo)
            .build()
        LoggerFactory.init(context, loggerConfig)
    }
}
