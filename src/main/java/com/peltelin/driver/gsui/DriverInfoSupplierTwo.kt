/*
 * Gives the logger the driver's phone number, looking up DriverInfoService on every get, so each
 * call returns the value current at that moment, or null.
 */
package com.peltelin.driver.gsui

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.logging.util.Supplier

/**
 * 用于Logger获取司机手机号
 */
object DriverInfoSupplierTwo : Supplier<String> {
    override fun get(): String? {
        val driverInfoService = DriverInfoService.getInstance()
        return driverInfoService.getPhone()
    }
}
