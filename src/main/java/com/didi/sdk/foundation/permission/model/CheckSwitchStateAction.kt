/*
 * When invoked, reads the location switch state from LocationService once. It then passes that
 * state, together with this action as its owner, to NotifyCallbackAction, which is run through
 * ThreadUtils.runOnMainThread.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.tools.utils.ThreadUtils

/**
 * callback and permission are public because NotifyCallbackAction reads them through its owner
 * reference.
 */
internal class CheckSwitchStateAction(val callback: LocationPermission.Callback, val permission: PermissionServiceProvider.Permission) : () -> Unit {

    override fun invoke() = checkSwitchState()

    private fun checkSwitchState() {
        val toggleState = LocationService.getInstance().switchOn()
        // the callback is notified through the utility with the state read here
        ThreadUtils.runOnMainThread(NotifyCallbackAction(this, toggleState))
    }
}
