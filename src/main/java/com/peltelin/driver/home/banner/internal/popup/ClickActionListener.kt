/*
 * Handles a popup click by sending it to the home tracker and the splash click report. It then
 * either opens the banner link in a hybrid page or, when no link is set, closes the popup at once.
 */
package com.peltelin.driver.home.banner.internal.popup

import com.didi.sdk.foundation.hybrid.HybridLauncher
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.HomeTracker

/**
 * Click listener that reports the click and opens the banner link when one is set
 */
private class ClickActionListener(private val fragment: PopupWebViewFragment) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View?) {
        HomeTracker.trackEvent("", fragment.mData.trackId())
        SplashApi.reportClick(fragment.mData.reportId())
        if (fragment.mData.linkUrl() != null) {
            HybridLauncher.open(
                fragment.requireContext(),
                fragment.mData.linkUrl(),
            )
            // Closing is posted 300 ms later on the web view instead of happening immediately, so
            // the popup stays up while the link opens.
            fragment.webView.postDelayed({
                fragment.close()
            }, 300L)
        } else {
            fragment.close()
        }
    }
}
