/*
 * Looks up the current city through the reverse-geocoding endpoint and reports the outcome to a
 * two-method callback. getCityId sends a GET with no parameters and parses the reply into
 * NGeoReverseResponse. Each reply or error then ends in one of the two callback methods.
 */
package com.peltelin.driver.sdk.util

import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.annotations.SerializedName
import com.peltelin.driver.home.model.HomeResponse

/**
 * 城市信息：由逆地理接口取得当前城市
 */
object CityIdUtil {

    const val API_GEO_REVERSE = "nGeoReverse"

    interface GetCityIdCallback {
        fun onSucceedInGetCityId(cityId: String)
        fun onFailedToGetCityId()
    }

    /**
     * 逆地理结果：城市与地址
     */
    class NGeoReverseResponse : HomeResponse<NGeoReverseResponse.Data>() {
        /**
         * Gson fills these fields from the snake_case keys; a key missing from the reply leaves
         * its field null.
         */
        class Data {
            @SerializedName("city_id")
            var cityId: String? = null
            @SerializedName("city_name")
            var cityName: String? = null
            @SerializedName("address")
            var address: String? = null
        }
    }

    @JvmStatic
    fun getCityId(callback: GetCityIdCallback) {
        NetRequest.get(API_GEO_REVERSE, emptyMap(), NGeoReverseResponse::class.java,
            object : NetRequestCallback<NGeoReverseResponse> {
                override fun onReceiveResponse(id: String?, response: NGeoReverseResponse?) {
                    val cityId = response?.data?.cityId
                    // A null body, null data, or a null or empty city_id all count as failure, so
                    // onSucceedInGetCityId only receives a non-empty id.
                    if (cityId.isNullOrEmpty()) callback.onFailedToGetCityId() else callback.onSucceedInGetCityId(cityId)
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse) {
                    callback.onFailedToGetCityId()
                }
            })
    }
}
