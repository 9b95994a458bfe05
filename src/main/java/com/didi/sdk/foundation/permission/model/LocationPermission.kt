/*
 * Requests location and reports a grant only through a check of the location switch, which runs on
 * a single background thread. The four states from CheckSwitchStateAction are mapped onto
 * LocationPermissionSwitchCallback. checkSwitchState stores the listener and shows a dialog whose
 * confirm button runs PermissionSettingsRunnable. recheckSwitch repeats the check with the stored
 * listener, and notifyPermissionGranted clears that listener and the dialog.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import java.util.concurrent.Executors

/**
 * 定位权限：授予后还要检查定位开关，开关为高精度才算授予；开关不对时提示去系统设置打开
 */
class LocationPermission : RecordPermission() {

    /**
     * 定位开关状态：关闭、打开（仅网络）、高精度、其它（仅GPS）
     */
    interface Callback {
        fun onSwitchClosed(permission: PermissionServiceProvider.Permission)
        fun onSwitchOpened(permission: PermissionServiceProvider.Permission)
        fun onSwitchHighAccuracy(permission: PermissionServiceProvider.Permission)
        fun onSwitchDefault(permission: PermissionServiceProvider.Permission)
    }

    interface SwitchStateCheckCallback {
        fun onSwitchOn(permission: PermissionServiceProvider.Permission)
        fun onNetworkOnly(permission: PermissionServiceProvider.Permission)
        fun onSwitchOff(permission: PermissionServiceProvider.Permission)
        fun onGpsOnly(permission: PermissionServiceProvider.Permission)
    }

    /**
     * Kept from showing the switch dialog until the return from settings, so the recheck can still
     * reach the first caller; only one is held, so a later pending check replaces it.
     */
    private var pendingListener: PermissionServiceProvider.PermissionListener? = null

    override fun performPermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                          callback: PermissionServiceProvider.RequestCallback?) {
        ask(activity, permission) { granted ->
            if (granted) {
                // Wraps the request callback, so the caller hears onGranted only after the switch
                // check, never straight from the system answer.
                checkSwitch(activity, PermissionServiceProvider.PermissionListener { callback?.onGranted(it) }, permission)
            } else {
                // Denial goes through HandlePermissionDeniedAction rather than
                // handlePermissionDenied.
                HandlePermissionDeniedAction(this, permission, callback, activity).invoke()
            }
        }
    }

    /**
     * 在后台读取定位开关，结果在主线程按开关状态交给 LocationPermissionSwitchCallback
     */
    fun checkSwitch(activity: FragmentActivity, listener: PermissionServiceProvider.PermissionListener?,
                    permission: PermissionServiceProvider.Permission) {
        // Made here, before the background work starts, and it holds the activity and the
        // listener.
        val switchCallback = LocationPermissionSwitchCallback(this, listener, activity)
        executor.execute(CheckSwitchStateAction(object : Callback {
            // The names change in the mapping: closed becomes off, opened becomes network only,
            // high accuracy becomes on, and default becomes GPS only.
            override fun onSwitchClosed(permission: PermissionServiceProvider.Permission) = switchCallback.onSwitchOff(permission)
            override fun onSwitchOpened(permission: PermissionServiceProvider.Permission) = switchCallback.onNetworkOnly(permission)
            override fun onSwitchHighAccuracy(permission: PermissionServiceProvider.Permission) = switchCallback.onSwitchOn(permission)
            override fun onSwitchDefault(permission: PermissionServiceProvider.Permission) = switchCallback.onGpsOnly(permission)
        }, permission))
    }

    /**
     * 开关不是高精度（mode 0 仅网络、1 关闭、2 仅GPS）：提示去系统设置打开，回来后再检查
     */
    fun checkSwitchState(activity: FragmentActivity, listener: PermissionServiceProvider.PermissionListener?,
                         permission: PermissionServiceProvider.Permission, mode: Int) {
        pendingListener = listener
        // Called before the new dialog is stored under the same request code.
        dismissDialog(permission)
        // Held through a WeakReference, so the map does not keep the dialog alive.
        dialogMap()[permission.getRequestCode()] = java.lang.ref.WeakReference(PermissionDialog().apply {
            title = PermissionStrings.getString(R.string.driver_sdk_permission_location_switch_title)
            // For example, mode 2 picks the GPS-only text, and any mode outside 0 to 2 falls back
            // to the switch-off text.
            message = PermissionStrings.getString(SWITCH_MESSAGES[mode] ?: R.string.driver_sdk_permission_location_switch_off)
            negativeText = PermissionStrings.getString(R.string.not_open)
            positiveText = PermissionStrings.getString(R.string.go_open)
            // Only confirm has an action, which runs PermissionSettingsRunnable with this request
            // code; the not-open button just closes the dialog.
            buttons = DialogButtonClickListener(
                PermissionSettingsRunnable(this@LocationPermission, activity, permission.getRequestCode(), permission), null)
            show(activity.supportFragmentManager, "location_switch")
        })
    }

    /**
     * 从系统设置回来：再检查一次开关
     */
    fun recheckSwitch(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {
        // Uses the listener saved by checkSwitchState; after notifyPermissionGranted it is null,
        // and null is passed on.
        checkSwitch(activity, pendingListener, permission)
    }

    fun notifyPermissionGranted(permission: PermissionServiceProvider.Permission) {
        pendingListener = null
        dismissDialog(permission)
    }

    companion object {
        /**
         * One thread shared by all instances, so switch checks run one at a time in the order they
         * were submitted.
         */
        private val executor = Executors.newSingleThreadExecutor()
        private val SWITCH_MESSAGES = mapOf(
            0 to R.string.driver_sdk_permission_location_switch_network_only,
            1 to R.string.driver_sdk_permission_location_switch_off,
            2 to R.string.driver_sdk_permission_location_switch_gps_only
        )
    }
}
