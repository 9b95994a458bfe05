/*
 * Maps a switch state read by CheckSwitchStateAction to one callback method, passing the owner's
 * permission: 0 is closed, 1 is opened, 2 is high accuracy, and any other value goes to the
 * default handler.
 */
package com.didi.sdk.foundation.permission.model

internal class NotifyCallbackAction(private val owner: CheckSwitchStateAction, private val toggleState: Int) : () -> Unit {

    override fun invoke() = notifyCallback()

    private fun notifyCallback() {
        when (toggleState) {
            0 -> owner.callback.onSwitchClosed(owner.permission)
            1 -> owner.callback.onSwitchOpened(owner.permission)
            2 -> owner.callback.onSwitchHighAccuracy(owner.permission)
            else -> owner.callback.onSwitchDefault(owner.permission)
        }
    }

}
