/*
 * Passes a double tap to the layout's double-click listener; returns false, leaving the event
 * unhandled, when no listener is set.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.view.GestureDetector
import android.view.MotionEvent

class DoubleTapListener internal constructor(
    private val layout: DoubleClickRelativeLayout
) : GestureDetector.SimpleOnGestureListener() {

    override fun onDoubleTap(e: MotionEvent?): Boolean {
        return layout.doubleClickListener?.onDoubleClick(layout) ?: false
    }

}
