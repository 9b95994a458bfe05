/*
 * Places children left to right in rows inside the padding. onMeasure and onLayout repeat the same
 * wrapping walk over measured widths, so each child lands where its row height was counted. A
 * change to the rule in one method needs the same change in the other.
 */
package com.didi.sdk.tools.widgets.tag

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式标签布局：标签视图由适配器创建并绑定，一行放不下时换行
 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    interface ITagFlowAdapter {
        fun onCreateView(parent: ViewGroup): View
        fun onBind(itemView: View, tag: ITag)
    }

    fun setTags(adapter: ITagFlowAdapter, tags: List<ITag>) {
        removeAllViews()
        // Old children are removed first; each new view is bound before it is added, in list
        // order.
        tags.forEach { tag -> addView(adapter.onCreateView(this).also { adapter.onBind(it, tag) }) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // The x > 0 test keeps a child wider than the row on a row of its own instead of
            // wrapping before it. With 300 px available and three 120 px children, the third child
            // wraps because 240 + 120 > 300.
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
        // Width is always the size from the spec; height covers all rows plus the vertical
        // padding, limited by the spec.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
            resolveSize(y + rowHeight + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val maxWidth = r - l - paddingLeft - paddingRight
        var x = 0
        var y = 0
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (x > 0 && x + child.measuredWidth > maxWidth) {
                x = 0
                y += rowHeight
                rowHeight = 0
            }
            child.layout(paddingLeft + x, paddingTop + y,
                paddingLeft + x + child.measuredWidth, paddingTop + y + child.measuredHeight)
            x += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
