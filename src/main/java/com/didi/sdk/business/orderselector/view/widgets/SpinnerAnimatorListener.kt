/*
 * When an animation it listens to starts, calls the layout's spinner-start callback if one is set;
 * other animation events do nothing.
 */
package com.didi.sdk.business.orderselector.view.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class SpinnerAnimatorListener internal constructor(
    private val layout: KfSmartRefreshLayout
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        layout.animSpinnerCallback?.onSpinnerStart()
    }

}
