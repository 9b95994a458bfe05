/*
 * Describes fine location access as a fixed PermissionServiceProvider.Permission, with
 * LocationPermission named as its checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class LocationPermissionSpec : PermissionServiceProvider.Permission {

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        // The fine permission is the one declared, so coarse-only location access does not match
        // this string.
        return Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getDesc(): String {
        return "定位"
    }

    override fun getRequestCode(): Int {
        return 1
    }

    /**
     * This is the same scene value as the camera spec; only the request code tells the two apart.
     */
    override fun getScene(): Int {
        return 2
    }

    override fun getCheckerClz(): Class<LocationPermission> {
        return LocationPermission::class.java
    }
}
