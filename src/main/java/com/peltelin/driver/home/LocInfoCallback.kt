/*
 * Records the reverse-geocoded location on the handler's page info; on success, error or failure
 * it posts a sticky refresh event with false, so subscribers of the location refresh button still
 * get it even if they register later.
 */
package com.peltelin.driver.home

import com.didi.sdk.foundation.net.BaseNetResponse
import com.peltelin.driver.home.component.mainview.widgets.header.HomeLocationRefreshButton
import com.peltelin.driver.sdk.util.CityIdUtil
import org.greenrobot.eventbus.EventBus

internal class LocInfoCallback(private val outer: HomeRepository.RequestHandler, successHandler: (CityIdUtil.NGeoReverseResponse) -> Unit, failureHandler: (BaseNetResponse) -> Unit) : HomeRepository.InnerCallback<CityIdUtil.NGeoReverseResponse>(successHandler, failureHandler) {
    override fun onResponseSuccess(response: CityIdUtil.NGeoReverseResponse) {

        outer.getPageInfo().locInfo = response.data
        EventBus.getDefault().postSticky(HomeLocationRefreshButton.RefreshEvent(false))
    }

    /**
     * Failure stores nothing, so any earlier location stays, but the event is still posted.
     */
    override fun onFail(response: BaseNetResponse?) {

        EventBus.getDefault().postSticky(HomeLocationRefreshButton.RefreshEvent(false))
    }

    override fun onResponseError(response: CityIdUtil.NGeoReverseResponse?) {

        EventBus.getDefault().postSticky(HomeLocationRefreshButton.RefreshEvent(false))
    }
}
