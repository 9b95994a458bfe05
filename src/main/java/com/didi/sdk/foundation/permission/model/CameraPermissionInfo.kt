/*
 * Describes the camera permission as a fixed Permission value. Every getter returns a constant,
 * and getCheckerClz names CameraPermission as the class that checks it.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider.Permission

/** 人脸核验时请求的相机权限 */
internal class CameraPermissionInfo : Permission {

    override fun getCheckerClz(): Class<CameraPermission> {
        return CameraPermission::class.java
    }

    override fun getRequestCode(): Int {
        return 0
    }

    override fun checkOnPageStarted(): Boolean {
        return true
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getScene(): Int {
        return 3
    }

    override fun getDesc(): String {
       return "相机"
    }

    /**
     * This is the standard Android manifest name for camera access.
     */
    override fun getString(): String {
        return "android.permission.CAMERA"
    }
}
