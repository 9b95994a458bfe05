/*
 * Holds one onDenied call for a permission in a Runnable. If the callback is null, run does
 * nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class PermissionDeniedRunnable(
        private val callback: PermissionServiceProvider.RequestCallback?,
        private val permission: PermissionServiceProvider.Permission
) : Runnable {
    override fun run() {
        callback?.onDenied(permission)
    }
}
