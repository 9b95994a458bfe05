/*
 * Asks Android for runtime permissions. requestPermission answers at once when the permission is
 * held; otherwise performPermissionRequest calls ask, which parks a result handler in a shared map
 * under an offset request code and starts the system request. The activity must pass its result to
 * onRequestPermissionsResult, which removes and runs that handler; subclasses override
 * performPermissionRequest to change what follows the answer.
 */
package com.didi.sdk.foundation.permission.model

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider

/**
 * 向系统申请运行时权限：已授予时直接回调，否则弹出系统申请，结果经页面的 onRequestPermissionsResult 回来
 */
open class RuntimePermission : RequestablePermission {

    override fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                   callback: PermissionServiceProvider.RequestCallback?) {
        if (isGranted(activity, permission)) {
            callback?.onGranted(permission)
        } else {
            performPermissionRequest(activity, permission, callback)
        }
    }

    open fun performPermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                      callback: PermissionServiceProvider.RequestCallback?) {
        ask(activity, permission) { granted ->
            if (granted) callback?.onGranted(permission) else callback?.onDenied(permission)
        }
    }

    /**
     * 还能再向系统申请时再申请一次，否则打开本应用的系统设置页
     */
    fun askAgainOrOpenSettings(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                               callback: PermissionServiceProvider.RequestCallback?) {
        // This is false after the user chose not to be asked again, and also before any request
        // was made; in both cases the settings page opens and no callback runs.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.getString())) {
            requestPermission(activity, permission, callback)
        } else {
            activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null)))
        }
    }

    companion object {
        private const val REQUEST_CODE_BASE = 0x300
        private val pending = HashMap<Int, (Boolean) -> Unit>()

        fun isGranted(activity: FragmentActivity, permission: PermissionServiceProvider.Permission): Boolean =
            ContextCompat.checkSelfPermission(activity, permission.getString()) == PackageManager.PERMISSION_GRANTED

        fun ask(activity: FragmentActivity, permission: PermissionServiceProvider.Permission, onResult: (Boolean) -> Unit) {
            // Example: request code 3 becomes 0x300 + 3 = 0x303, the code the activity's result
            // will carry.
            val requestCode = REQUEST_CODE_BASE + permission.getRequestCode()
            // Stored before the request starts, so the handler is in place when the result
            // arrives; a second ask for the same code replaces the first handler.
            pending[requestCode] = onResult
            ActivityCompat.requestPermissions(activity, arrayOf(permission.getString()), requestCode)
        }

        /**
         * 页面收到的系统申请结果
         */
        @JvmStatic
        fun onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
            // Removing makes each handler run at most once and ignores unknown codes; an empty
            // result array, as for a cancelled request, counts as denied.
            pending.remove(requestCode)?.invoke(
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }
}
