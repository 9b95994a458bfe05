/*
 * Adapts two optional Runnables to a dialog button listener: which equal to 1 runs the first, and
 * any other value runs the second.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.DialogServiceProvider

internal class DialogButtonClickListener(
        private val positiveAction: Runnable?,
        private val negativeAction: Runnable?
) : DialogServiceProvider.OnButtonClickListener {

    /**
     * dialogId and params are not used, and a null action for the chosen branch makes the click do
     * nothing.
     */
    override fun onClick(which: Int, dialogId: Int, params: String?) {
        if (which == 1) {
            positiveAction?.run()
        } else {
            negativeAction?.run()
        }
    }
}
