/*
 * A Runnable that keeps the activity, permission and callback and, when run, passes them to the
 * owner's askAgainOrOpenSettings, so a dialog button can start that step later.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 设备信息权限提示框的“去开启”：再申请一次或打开系统设置
 */
internal class PhoneInfoPermissionRunnable(
    private val owner: PhoneInfoPermission,
    private val activity: FragmentActivity,
    private val permission: PermissionServiceProvider.Permission,
    private val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        owner.askAgainOrOpenSettings(activity, permission, callback)
    }
}
