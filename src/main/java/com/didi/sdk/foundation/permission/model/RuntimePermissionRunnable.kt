/*
 * Defers a request for a RuntimePermission. Calling run forwards the activity, permission and
 * nullable callback captured at construction to the owner's performPermissionRequest, so the
 * request starts only when run is called.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

internal class RuntimePermissionRunnable(private val owner: RuntimePermission, private val activity: FragmentActivity,
                                         private val permission: PermissionServiceProvider.Permission,
                                         private val callback: PermissionServiceProvider.RequestCallback?) : Runnable {

    override fun run() {
        owner.performPermissionRequest(activity, permission, callback)
    }
}
