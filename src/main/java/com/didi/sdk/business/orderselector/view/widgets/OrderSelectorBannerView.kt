/*
 * A vertical, full-width LinearLayout that shows each string as its own TextView in the highlight
 * color.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.didi.sdk.business.orderselector.R

/**
 * 选单页顶部的引导文字，一条一行
 */
class OrderSelectorBannerView(context: Context) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setData(banners: List<String>?) {
        // Clears the old rows first, so each call replaces the list; a null or empty list leaves
        // the layout empty.
        removeAllViews()
        banners?.forEach { text ->
            addView(TextView(context).apply {
                this.text = text
                setTextColor(context.getColor(R.color.highlight))
            })
        }
    }
}
