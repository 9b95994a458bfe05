/*
 * Describes the camera runtime permission to PermissionServiceProvider as fixed values, with
 * CameraPermission named as the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class CameraPermissionSpec : PermissionServiceProvider.Permission {

    /**
     * Of the specs in this package, only this one returns true here; the others all return false.
     */
    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.CAMERA
    }

    override fun getDesc(): String {
        return "相机"
    }

    override fun getRequestCode(): Int {
        return 3
    }

    override fun getScene(): Int {
        return 2
    }

    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

}
