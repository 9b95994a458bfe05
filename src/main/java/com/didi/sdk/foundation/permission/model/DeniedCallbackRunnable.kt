/*
 * Holds one onDenied notification in a Runnable so it can run later. If the callback is null, run
 * does nothing.
 */
package com.didi.sdk.foundation.permission.model

import com.didi.sdk.business.api.PermissionServiceProvider

internal class DeniedCallbackRunnable(private val callback: PermissionServiceProvider.RequestCallback?, private val permission: PermissionServiceProvider.Permission) : Runnable {

    override fun run() {
        callback?.onDenied(permission)
    }
}
