/*
 * Header view built in code: a vertical LinearLayout holding a title text view and a subtitle text
 * view. bind sets both texts from a HeaderInfo. bindPartial changes only the texts whose keys
 * appear in a payload map.
 */
package com.peltelin.driver.home.component.mainview.widgets.header

import android.content.Context
import android.widget.LinearLayout
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.home.model.HomePageInfo

/**
 * 首页头部：标题与副标题
 */
class HomeHeaderContainerView(context: Context) : LinearLayout(context) {

    private val titleView = KfTextView(context)
    private val subTitleView = KfTextView(context)

    init {
        orientation = VERTICAL
        val padding = resources.getDimensionPixelSize(R.dimen.home_card_padding)
        setPadding(padding, padding, padding, padding)
        // Full width, with height wrapping the two texts.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        titleView.textSize = 20f
        titleView.setTextColor(context.getColor(R.color.text_primary))
        subTitleView.setTextColor(context.getColor(R.color.text_secondary))
        addView(titleView)
        addView(subTitleView)
    }

    fun bind(headerInfo: HomePageInfo.HeaderInfo) {
        // Null fields clear the text rather than keep the previous value.
        titleView.text = headerInfo.title ?: ""
        subTitleView.text = headerInfo.subTitle ?: ""
    }

    /**
     * 只更新给出的部分："title"、"sub_title"
     */
    fun bindPartial(payloads: Map<String, Any>) {
        // A key absent from the map leaves that view unchanged. Any value is shown through
        // toString, so an Int 3 shows as "3".
        payloads["title"]?.let { titleView.text = it.toString() }
        payloads["sub_title"]?.let { subTitleView.text = it.toString() }
    }
}
