/*
 * Handles the outcomes of a phone-info permission request for a FragmentActivity. A grant closes
 * the dialog and reports onGranted. A denial reports onDenied, then shows a dialog whose confirm
 * action is a PhoneInfoPermissionRunnable bound to this instance. One shared instance is built
 * lazily and exposed through the companion.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import kotlin.jvm.JvmStatic

class PhoneInfoPermission : AbsPermission(), PermissionServiceProvider.PhoneInfoPermission {

    override fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                         permission: PermissionServiceProvider.Permission) {
        // The dialog is closed before the caller's onGranted runs.
        dismissDialog(activity)
        callback?.onGranted(permission)
    }

    override fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                        permission: PermissionServiceProvider.Permission) {

        // The caller learns of the denial before the dialog appears, whatever the user then
        // chooses there.
        callback?.onDenied(permission)

        val description: String?
        val title: String

        if (permission.requestCode != H5_TAKE) {
            title = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            description = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        } else {
            title = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_title)
            description = PermissionStrings.getString(R.string.driver_sdk_permission_description_background_denied_state_phone_default)
        }
        // Only the confirm button gets a runnable, which carries this instance, the activity, the
        // permission and the callback.
        val cancel = PermissionStrings.getString(R.string.not_open)
        val confirm = PermissionStrings.getString(R.string.go_open)

        // the cancel action and the last dialog option keep their defaults
        showDialog(activity, title, description, cancel,
                confirm = confirm, confirmRunnable = PhoneInfoPermissionRunnable(this, activity, permission, callback))
    }

    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        when (permission.requestCode) {
            H5_TAKE -> {
            }
            else -> {
            }
        }
        // The same fixed title and description are shown whatever the request code is.
        showRequestDesc(activity, "设备权限使用说明", "用于检测您的设备是否被盗，保障人车一致和账号安全")
    }

    override fun getOnH5Take(): PermissionServiceProvider.Permission {
        // Each call builds a new PhoneInfoPermissionSpec.
        return PhoneInfoPermissionSpec()
    }


    companion object {
        const val H5_TAKE = 0

        @JvmStatic
        val instance by lazy { PhoneInfoPermission() }
    }

}
