package com.peltelin.driver.home

import com.peltelin.driver.sdk.util.CityIdUtil

internal class CityIdCallback(private val outer: HomeRepository.PerformRequestCallback) : CityIdUtil.GetCityIdCallback {

    override fun onSucceedInGetCityId(cityId: String) {
        // Reuse the pending value if there is one, otherwise mark status 8 and pass Unit on.
        outer.handler.value = outer.handler.findPending()?.also {
            // Counter grows only when a pending value is reused.
            outer.handler.counter().incrementAndGet()
        } ?: run {
            outer.handler.status = 8
        }
    }

    override fun onFailedToGetCityId() {

        // Failure gets status 8, like the no-pending case, but leaves value unchanged.
        outer.handler.status = 8
    }
}
