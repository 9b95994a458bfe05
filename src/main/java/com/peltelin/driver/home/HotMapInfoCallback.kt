/*
 * Stores the hot map part of a home request on the handler's page info, clearing it unless its
 * open flag is 1.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.model.HomePopInfo

internal class HotMapInfoCallback(
        private val handler: HomeRepository.RequestHandler,
        successHandler: (HomePopInfo) -> Unit,
        failureHandler: (BaseNetResponse) -> Unit
) : HomeRepository.InnerCallback<HomePopInfo>(successHandler, failureHandler) {

    override fun onResponseSuccess(response: HomePopInfo) {
        // Only keep the hot map info when it is switched on (flag value 1).
        handler.getPageInfo().hotMapInfo = if (response.hotMapInfo?.isOpen == 1) response.hotMapInfo else null
    }

    /**
     * Error and failure responses leave any earlier hot map value in place.
     */
    override fun onResponseError(response: HomePopInfo?) {
    }

    override fun onFail(response: BaseNetResponse?) {

    }
}
