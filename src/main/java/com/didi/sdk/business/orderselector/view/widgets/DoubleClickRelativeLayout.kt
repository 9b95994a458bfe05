/*
 * A RelativeLayout that passes every touch event to a GestureDetector. The detector uses a
 * DoubleTapListener holding this layout, and the children still get their touches.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

/**
 * 双击时通知 doubleClickListener
 */
class DoubleClickRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {

    interface OnDoubleClickListener {
        fun onDoubleClick(view: View): Boolean
    }

    var doubleClickListener: OnDoubleClickListener? = null
    private val detector = GestureDetector(context, DoubleTapListener(this))

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Watches events on their way to the children, but returns false so the children still
        // receive them.
        detector.onTouchEvent(ev)
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        // Returning true keeps the rest of a gesture coming when no child consumes it, so the
        // detector sees the whole tap sequence.
        return true
    }
}
