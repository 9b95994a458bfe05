/*
 * Feeds the outcome of a location switch-state check back into LocationPermission. When the switch
 * is on, the grant is reported to the listener and then to LocationPermission. Each of the other
 * three states calls checkSwitchState again with its own code.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class LocationPermissionSwitchCallback(
        private val locationPermission: LocationPermission,
        private val listener: PermissionServiceProvider.PermissionListener?,
        private val activity: FragmentActivity
) : LocationPermission.SwitchStateCheckCallback {

    override fun onSwitchOn(permission: PermissionServiceProvider.Permission) {
        // The listener hears first, and a null listener skips only its own call, so
        // LocationPermission is still notified.
        listener?.onGranted(permission)
        locationPermission.notifyPermissionGranted(permission)
    }

    override fun onNetworkOnly(permission: PermissionServiceProvider.Permission) {
        // The codes 0, 1 and 2 passed by these three callbacks are all that tells checkSwitchState
        // which state was seen.
        locationPermission.checkSwitchState(activity, listener, permission, 0)
    }

    override fun onSwitchOff(permission: PermissionServiceProvider.Permission) {
        locationPermission.checkSwitchState(activity, listener, permission, 1)
    }

    override fun onGpsOnly(permission: PermissionServiceProvider.Permission) {
        locationPermission.checkSwitchState(activity, listener, permission, 2)
    }
}
