/*
 * Glide target for a two-layer marker: the first loaded drawable becomes the root layout's
 * background, then an optional icon URL is loaded into markerImage. The callback fires only after
 * the last needed image has been applied.
 */
package com.didi.sdk.foundation.map.hotmap

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.SimpleTarget

class MixMarkerTarget internal constructor(
    private val outer: DrawMarkerAndFence,
    private val rootView: LinearLayout,
    private val url: String?,
    private val markerImage: ImageView,
    private val callback: DrawMarkerAndFence.OnResourceReadyCallBack?
) : SimpleTarget<Drawable>() {

    override fun onResourceReady(resource: Drawable, glideAnimation: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        applyMixDrawable(resource, glideAnimation)
    }

    fun applyMixDrawable(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
        rootView.background = resource
        // Both a null and an empty url count as no icon, so the icon is hidden and success is
        // reported at once.
        if (TextUtils.isEmpty(url)) {
            markerImage.visibility = View.GONE
            callback?.onSuccess()
        } else {
            // The icon skips the disk cache. No failure handler is overridden here, so a failed
            // icon load never calls onSuccess.
            Glide.with(outer.getContext()).load(url)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(object : SimpleTarget<Drawable>() {
                    override fun onResourceReady(res: Drawable, trans: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                        markerImage.setImageDrawable(res)
                        // Visibility is set after the drawable so the icon appears with its image
                        // in place.
                        markerImage.visibility = View.VISIBLE
                        callback?.onSuccess()
                    }
                })
        }
    }
}
