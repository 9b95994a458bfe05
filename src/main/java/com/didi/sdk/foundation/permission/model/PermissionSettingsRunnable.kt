/*
 * On run, opens the settings screen through the SettingsServiceProvider singleton.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.SettingsServiceProvider

internal class PermissionSettingsRunnable(
        val locationPermission: LocationPermission,
        val activity: FragmentActivity,
        val requestCode: Int,
        val permission: PermissionServiceProvider.Permission
) : Runnable {

    override fun run() {
        // Passing this runnable into PermissionSettingsCallback hands it the location permission,
        // activity, request code and permission through the public properties.
        SettingsServiceProvider.getInstance()
                .openSettings(activity, PermissionSettingsCallback(this))
    }
}
