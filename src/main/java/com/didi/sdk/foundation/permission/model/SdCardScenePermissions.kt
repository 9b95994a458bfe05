/*
 * Describes the write-external-storage permission for two scenes that differ only in the scene
 * value; both are checked by SdCardPermission, are not compulsive and are not checked when a page
 * starts.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 存储权限的两个场景：扫码与网页拍照，申请码 3（存储提示框）
 */
open class SdCardScenePermission internal constructor(private val scene: Int) : PermissionServiceProvider.Permission {
    override fun getCheckerClz(): Class<SdCardPermission> = SdCardPermission::class.java
    /**
     * Both scenes share this code, so they share one pending-result slot in RuntimePermission.
     */
    override fun getRequestCode(): Int = 3
    override fun checkOnPageStarted(): Boolean = false
    override fun isCompulsive(): Boolean = false
    override fun getScene(): Int = scene
    override fun getDesc(): String = "存储"
    override fun getString(): String = Manifest.permission.WRITE_EXTERNAL_STORAGE
}

class SdCardScanQrCodePermission : SdCardScenePermission(SdCardPermission.SCENE_SCAN_QR_CODE)

class SdCardH5TakePicPermission : SdCardScenePermission(SdCardPermission.SCENE_SAVE_IMAGE)
