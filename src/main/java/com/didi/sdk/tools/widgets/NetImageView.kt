/*
 * Image view whose loadImage passes non-empty addresses to Glide, with the request tied to this
 * view and the placeholder shown until the image arrives.
 */
package com.didi.sdk.tools.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

/**
 * 加载网络图片的图片控件；地址为空时只显示占位图
 */
class NetImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    @JvmOverloads
    fun loadImage(url: String?, placeholderRes: Int = 0) {
        // Both null and empty addresses skip Glide; with the default placeholder of 0, the view is
        // left with no image.
        if (url.isNullOrEmpty()) {
            setImageResource(placeholderRes)
            return
        }
        Glide.with(this).load(url).placeholder(placeholderRes).into(this)
    }
}
