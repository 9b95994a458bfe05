/*
 * Defers a recording-permission request. When run, it calls performPermissionRequest on its
 * RecordPermission owner with the activity, permission and callback captured at construction, so
 * nothing is requested until something runs it.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 录音权限跳系统弹窗runnable
 */
internal class RecordPermissionRunnable(private val owner: RecordPermission, private val activity: FragmentActivity,
                                        private val permission: PermissionServiceProvider.Permission,
                                        private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {

    override fun run() {
        owner.performPermissionRequest(activity, permission, callback)
    }
}
