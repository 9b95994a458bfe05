/*
 * Takes the LocationPermission, activity and permission from the given runnable, and on onReturned
 * asks that LocationPermission to recheck the switch.
 */
package com.didi.sdk.foundation.permission.model

/**
 * 从系统定位设置回来后再检查定位开关
 */
class PermissionSettingsCallback internal constructor(private val runnable: PermissionSettingsRunnable) {
    fun onReturned() {
        runnable.locationPermission.recheckSwitch(runnable.activity, runnable.permission)
    }
}
