/*
 * Glide target that puts a loaded drawable into a single marker ImageView and then tells the
 * optional callback it is done.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.SimpleTarget

class AloneMarkerTarget internal constructor(
    private val markerImage: ImageView,
    private val callback: DrawMarkerAndFence.OnResourceReadyCallBack?
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, glideAnimation: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        applyDrawable(resource, glideAnimation)
    }

    fun applyDrawable(res: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        // The image is set before onSuccess, so the callback runs with the marker already showing.
        markerImage.setImageDrawable(res)
        callback?.onSuccess()
    }
}
