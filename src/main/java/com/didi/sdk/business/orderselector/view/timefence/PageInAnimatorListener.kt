/*
 * Listener for the page-in animation that makes the fragment's content view visible as the
 * animation starts, so the content stays hidden until then.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.didi.sdk.business.orderselector.R

internal class PageInAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {
        // requireView throws if the fragment has no view at this point.
        fragment.requireView().findViewById<ConstraintLayout>(R.id.contentView).visibility = View.VISIBLE
    }
}
