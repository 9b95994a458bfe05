/*
 * Reacts to the outcome of a banner-list network request by updating the shared HomeBanner state.
 * On failure it re-shows the dialog HomeBanner already holds; on success it passes the new list to
 * HomeBanner.show. Both paths act only while HomeBanner.isSuppressed is false.
 */
package com.peltelin.driver.home.banner

import android.app.Activity
import com.didi.sdk.business.api.ActivityStatusService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.ResourceUtil
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.MainActivity
import com.peltelin.driver.splash.model.BannerResponse
import com.peltelin.driver.util.HomeTracker

class BannerRequestCallback : NetRequestCallback<ArrayList<BannerResponse.Data>> {
    override fun onReceiveError(id: String?, response: BaseNetResponse) {
        if (!HomeBanner.isSuppressed() && HomeBanner.findDialog() != null) {
            // Re-show only while MainActivity is on top, so the dialog does not appear over other
            // screens.
            if (BaseRawActivity.getTopActivity() is MainActivity) {
                val dialog = HomeBanner.findDialog()!!
                dialog.show()
            }
        }
        // Errors whose message equals the local network-error string are not tracked.
        if (ResourceUtil.getString(R.string.driver_sdk_local_err_network) != response.errmsg) {
            HomeTracker.trackEvent("d_swan_popup", 2, null)
        }
    }

    override fun onReceiveResponse(id: String?, response: ArrayList<BannerResponse.Data>?) {
        if (!HomeBanner.isSuppressed() && response != null && ActivityStatusService.getInstance().isActivityValid(BaseRawActivity.getCurrentContext() as Activity)) {
            HomeBanner.setSuppressed(false)
            HomeBanner.show(response)
        }
    }
}
