/*
 * Holds a permission request in a Runnable so it can be queued. run passes the stored activity,
 * permission and callback to requestPermission on thiz.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class HandleDeniedRunnable(
        val thiz: RequestablePermission,
        val activity: FragmentActivity,
        val permission: PermissionServiceProvider.Permission,
        val callback: PermissionServiceProvider.RequestCallback?
) : Runnable {
    override fun run() {
        thiz.requestPermission(activity, permission, callback)
    }
}
