/*
 * Describes the compulsive location permission, with request code 1 and scene 2, which
 * LocationPermission checks and which is not checked on page start. On Android 10 (API Q) and
 * above it asks for background location; below that it asks for fine location.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import android.os.Build
import com.didi.sdk.business.api.PermissionServiceProvider

class LocationStartOffPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getString(): String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    } else {
        Manifest.permission.ACCESS_FINE_LOCATION
    }

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun getRequestCode(): Int = 1

    override fun checkOnPageStarted(): Boolean = false

    override fun isCompulsive(): Boolean = true

    override fun getScene(): Int = 2

    override fun getDesc(): String = "定位"
}
