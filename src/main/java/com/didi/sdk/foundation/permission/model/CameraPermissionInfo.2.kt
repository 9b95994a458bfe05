package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/** 人脸核验时请求的相机权限 */
class CameraPermissionInfo internal constructor() : PermissionServiceProvider.Permission {


    override fun getCheckerClz(): Class<CameraPermission> =
        CameraPermission::class.java

    /**
     * Request code 1 and scene 3 are fixed for every instance; the checker is CameraPermission.
     */
    override fun getRequestCode(): Int = 1

    /**
     * Not checked when a page starts and not compulsive, so it is requested only on demand.
     */
    override fun checkOnPageStarted(): Boolean = false

    override fun isCompulsive(): Boolean = false

    override fun getScene(): Int = 3
    override fun getDesc(): String = "相机"

    override fun getString(): String = Manifest.permission.CAMERA


}
