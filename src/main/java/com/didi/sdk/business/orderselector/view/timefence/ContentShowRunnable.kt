/*
 * Deferred task that shows the fragment's page, skipped once the fragment is detached or being
 * removed.
 */
package com.didi.sdk.business.orderselector.view.timefence

internal class ContentShowRunnable(private val fragment: TimeFenceInterceptFragment) : Runnable {

    override fun run() {
        if (fragment.isAdded && !fragment.isRemoving) {
            fragment.showPage()
        }
    }
}
