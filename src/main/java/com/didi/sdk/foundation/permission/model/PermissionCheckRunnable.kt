/*
 * Defers a call to CameraPermission.handlePermission behind the Runnable interface. All four
 * arguments are captured at construction and reused on every run.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionCheckRunnable(
        private val cameraPermission: CameraPermission,
        private val activity: FragmentActivity,
        private val permission: PermissionServiceProvider.Permission,
        private val listener: PermissionServiceProvider.PermissionListener
) : Runnable {

    override fun run() {
        cameraPermission.handlePermission(activity, permission, listener)
    }
}
