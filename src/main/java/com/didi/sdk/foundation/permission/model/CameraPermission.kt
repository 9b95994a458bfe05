/*
 * Adapts the request flow inherited from RecordPermission to a one-method listener: grants reach
 * the listener and denials are dropped.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 相机权限
 */
class CameraPermission : RecordPermission() {

    /**
     * 申请相机权限，授予时交给 listener
     */
    fun handlePermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                         listener: PermissionServiceProvider.PermissionListener) {
        requestPermission(activity, permission, object : PermissionServiceProvider.RequestCallback {
            override fun onGranted(permission: PermissionServiceProvider.Permission) = listener.onGranted(permission)
            // The denial is swallowed, so a caller waiting on the listener hears nothing when the
            // user refuses.
            override fun onDenied(permission: PermissionServiceProvider.Permission) {}
        })
    }
}
