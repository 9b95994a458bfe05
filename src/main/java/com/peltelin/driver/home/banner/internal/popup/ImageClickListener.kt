/*
 * Handles taps on the popup image by logging the click with the banner id. When the banner has a
 * link, it dispatches that link, sends the click tracking and posts a close runnable 300 ms later;
 * otherwise it closes the popup at once.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.view.View
import android.widget.ImageView
import com.didi.sdk.business.api.SchemeDispatcher
import com.peltelin.driver.splash.api.SplashApi
import com.peltelin.driver.util.HomeTracker

internal class ImageClickListener(
    val fragment: ImageFragment,
    private val imageView: ImageView
) : View.OnClickListener {

    override fun onClick(v: View) {
        HomeTracker.trackPopupClick("", fragment.data.bannerId)
        if (fragment.data.linkUrl != null) {
            SchemeDispatcher.getInstance().dispatch(v.context, fragment.data.linkUrl!!)
            SplashApi.sendTracking(fragment.data.clickTracking)
            imageView.postDelayed(ImageCloseRunnable(this), 300L)
        } else {
            fragment.close()
        }
    }
}
