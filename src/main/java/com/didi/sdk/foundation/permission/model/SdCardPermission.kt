/*
 * Handles the SD card permission on top of AbsPermission and hands out Permission objects for QR
 * scanning and H5 photo taking. When the permission is granted, the callback's onGranted is called
 * at once. When it is denied, the callback first gets onDenied, and then a request dialog appears.
 * The dialog's positive button calls performPermissionRequest again with the same activity,
 * permission and callback.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.business.api.PermissionServiceProvider.Permission
import com.didi.sdk.business.api.PermissionServiceProvider.RequestCallback
import com.didi.sdk.foundation.permission.R
import com.didi.sdk.foundation.permission.context.getDefaultCallback
import com.didi.sdk.foundation.permission.context.getDefaultPermission
import com.didi.sdk.foundation.permission.context.getRequestMessage
import com.didi.sdk.foundation.permission.context.getRequestTitle
import com.didi.sdk.foundation.permission.getStringRes

class SdCardPermission : AbsPermission(),
        PermissionServiceProvider.SdCardPermission {

    companion object {

        /**
         * The instance is built on the first call to get(). Kotlin's default lazy mode is
         * synchronized, so concurrent first calls share one object.
         */
        private val instance by lazy {
            SdCardPermission()
        }

        @JvmStatic
        fun get(): SdCardPermission {
            return instance
        }

        const val SCENE_SAVE_IMAGE = 0
        const val SCENE_SCAN_QR_CODE = 1
    }

    /**
     * Each call returns a new Permission object, not a cached one.
     */
    override fun getOnScanQrCode(): Permission {
        return SdCardScanQrCodePermission()
    }

    override fun getOnH5TakePic(): Permission {
        return SdCardH5TakePicPermission()
    }

    /**
     * Both arguments are ignored. A grant of getDefaultPermission() is reported to
     * getDefaultCallback() through handlePermissionGranted.
     */
    override fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: Permission) {
        handlePermissionGranted(activity, getDefaultCallback(), getDefaultPermission())
    }

    override fun handlePermissionGranted(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        // If the callback is null, the grant is not reported to anyone.
        callback?.run {
            this.onGranted(permission)
        }
    }

    /**
     * The callback hears onDenied before the dialog appears. Its positive button asks the system
     * for the permission again.
     */
    override fun handlePermissionDenied(activity: FragmentActivity, callback: RequestCallback?, permission: Permission) {
        callback?.run {
            this.onDenied(permission)
        }
        performShowPermissionRequestDesc(
                activity,
                getRequestTitle(),
                getRequestMessage(),
                getStringRes(R.string.not_open),
                positiveText = getStringRes(R.string.go_open),
                positiveRunnable = Runnable { performPermissionRequest(activity, permission, callback) }
        )
    }
}
