/*
 * When run, rounds the image view's corners by giving a RoundCornerHelper the radius that
 * ResUtils.dp returns for the _18_dp dimension.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.widget.ImageView
import com.didi.sdk.foundation.tools.ResUtils
import com.didi.sdk.tools.utils.shape.RoundCornerHelper
import com.peltelin.driver.R

/**
 * Applies an 18dp corner radius to the image
 */
internal class ImageDimensionRunnable(private val imageView: ImageView) : Runnable {
    override fun run() {
        RoundCornerHelper(imageView).applyRadius(
            ResUtils.dp(R.dimen._18_dp)
        )
    }
}
