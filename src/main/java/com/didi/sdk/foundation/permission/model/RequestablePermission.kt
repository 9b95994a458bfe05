/*
 * Contract for objects that ask for one permission on an activity and report the outcome through a
 * callback that may be null.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 能申请某项权限的类，由 PermissionService 按 getCheckerClz 创建
 */
interface RequestablePermission {
    fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                          callback: PermissionServiceProvider.RequestCallback?)
}
