/*
 * Dismisses the fragment through FragmentTools only when the page-out animation ends, so the
 * fragment stays until its exit animation has played.
 */
package com.didi.sdk.business.orderselector.view.timefence

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

internal class PageOutAnimatorListener(private val fragment: TimeFenceInterceptFragment) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator?) {
        com.didi.sdk.foundation.tools.FragmentTools.dismiss(fragment)
    }
}
