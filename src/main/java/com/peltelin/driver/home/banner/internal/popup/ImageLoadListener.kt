/*
 * Image-load listener for a popup image page: on failure it reports a tracking event with the
 * banner id and closes that page.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.peltelin.driver.util.HomeTracker

/**
 * 弹窗图片加载失败时上报并关掉这一页
 */
internal class ImageLoadListener(private val fragment: ImageFragment) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
        HomeTracker.trackPopupEvent("d_swan_popup", 1, fragment.data.bannerId)
        fragment.close()
        // Returning false leaves the loader's normal failure handling for the target in place.
        return false
    }

    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?,
                                 isFirstResource: Boolean): Boolean = false
}
