/*
 * Keeps a singleton and a factory that fills a SugDriverInfo for an order. The values come from
 * the login, location and app-info services, plus fixed map settings. Each call reads the services
 * again, so the result reflects their state at call time.
 */
package com.didi.sdk.foundation.map

import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.AppInfoService
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.LoginService

class SugPoiDriverInfo private constructor() {

    private object Inner {
        val sInstance = SugPoiDriverInfo()
    }

    companion object {
        private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"
        private const val MAP_PRODUCT_ID = 598

        /**
         * This is read from Inner when the companion initializes, so every caller shares one
         * instance.
         */
        val instance: SugPoiDriverInfo = Inner.sInstance

        @JvmStatic
        fun buildMapRouterDriverInfo(oid: String?): SugDriverInfo {
            val sugDriverInfo = SugDriverInfo()
            val loginService = LoginService.getInstance()
            val token = loginService.getToken()
            val driverId = loginService.getDriverId()
            val phone = loginService.getPhone()
            val ticket = loginService.getTicket()
            sugDriverInfo.token = token
            sugDriverInfo.driverId = driverId
            sugDriverInfo.driverPhoneNum = phone
            sugDriverInfo.ticket = ticket
            sugDriverInfo.cityName = LocationService.getInstance().getCityName()
            // The platform type is converted to an Int before it is stored as bizType.
            sugDriverInfo.bizType = AppInfoService.getInstance().getPlatformType().toInt()
            sugDriverInfo.roadDestDist = 3000
            sugDriverInfo.orderID = oid
            sugDriverInfo.accKey = MAP_ACCESS_KEY
            sugDriverInfo.productId = MAP_PRODUCT_ID
            sugDriverInfo.accessKeyId = AppInfoService.getInstance().getAccessKeyId()
            sugDriverInfo.companyId = AppInfoService.getInstance().getCompanyId()
            sugDriverInfo.appMarketChannel = AppInfoService.getInstance().getAppMarketChannel()
            // caseId, accKey, productId and roadDestDist are set to the same constants on every
            // call.
            sugDriverInfo.caseId = "1"
            sugDriverInfo.textCursorColor = AppInfoService.getInstance().getTextCursorColor()
            return sugDriverInfo
        }
    }
}
