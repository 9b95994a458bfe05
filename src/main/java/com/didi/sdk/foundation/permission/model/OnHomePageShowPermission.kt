/*
 * Describes the non-compulsive fine-location permission, with request code 0 and scene 1, which
 * LocationPermission checks and which is not checked on page start. HandlePermissionDeniedAction
 * answers code 0 with an error card.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

class OnHomePageShowPermission internal constructor() : PermissionServiceProvider.Permission {

    override fun getRequestCode(): Int = 0

    override fun getCheckerClz(): Class<LocationPermission> = LocationPermission::class.java

    override fun getString(): String = Manifest.permission.ACCESS_FINE_LOCATION

    override fun isCompulsive(): Boolean = false

    override fun checkOnPageStarted(): Boolean = false

    override fun getScene(): Int = 1

    override fun getDesc(): String = "定位"
}
