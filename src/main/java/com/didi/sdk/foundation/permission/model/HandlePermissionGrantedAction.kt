package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class HandlePermissionGrantedAction(
        private val owner: RecordPermission,
        private val callback: PermissionServiceProvider.Callback?,
        private val permission: PermissionServiceProvider.Permission) : () -> Unit {

    override fun invoke() = runGrantedActions()

    /**
     * The caller is notified first, then the permission is marked as granted.
     */
    private fun runGrantedActions() {
        callback?.onGranted(permission)
        owner.markGranted(permission)
    }
}
