package com.didi.sdk.business.orderselector.view.instant_list

import androidx.activity.OnBackPressedCallback

/**
 * Finishes the hosting activity when back is pressed.
 */
class BackPressedCallback(private val fragment: InstantOrderListFragment, enabled: Boolean): OnBackPressedCallback(enabled) {
    /**
     * Does nothing when the fragment is detached, since the activity reference is then null.
     */
    override fun handleOnBackPressed() {
        fragment.activity?.finish()
    }
}
