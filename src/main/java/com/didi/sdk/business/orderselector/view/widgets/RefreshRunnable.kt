/*
 * Runs the layout's finishRefreshInternal later, with the delay, success flag and value captured
 * when it was built.
 */
package com.didi.sdk.business.orderselector.view.widgets

internal class RefreshRunnable(
    private val layout: KfSmartRefreshLayout,
    private val delay: Int,
    private val success: Boolean,
    private val value: Boolean?
) : Runnable {

    override fun run() {
        layout.finishRefreshInternal(delay, success, value)
    }

}
