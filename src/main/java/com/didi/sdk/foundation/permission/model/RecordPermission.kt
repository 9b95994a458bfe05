/*
 * Extends the runtime permission flow: a grant first closes any explanation dialog still open for
 * that request code and then runs the granted action, while a denial goes to the denied action
 * along with the activity. The four show methods differ only in title and message; each builds a
 * PermissionDialog whose positive button runs RecordPermissionRunnable for the same permission.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.Logger
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R
import java.lang.ref.WeakReference

/**
 * 运行时权限的处理：授予时关掉已弹出的提示框并回调；拒绝时回调，再按申请码弹出提示框
 * （0 首页无法接单，1 已收车，2 麦克风，3 存储），提示框的按钮再次申请
 */
open class RecordPermission : RuntimePermission() {

    /**
     * Weak references keep a destroyed dialog from being held here; once it is collected, get
     * returns null and dismissDialog simply drops the entry.
     */
    private val dialogs = HashMap<Int, WeakReference<DialogFragment>>()
    /**
     * Holds at most one time per request code: markDenied overwrites it with the current
     * wall-clock milliseconds and markGranted removes it.
     */
    private val deniedAt = HashMap<Int, Long>()

    /**
     * Returns the map itself rather than a copy, so a dialog put here under its request code is
     * the one dismissDialog later closes.
     */
    fun dialogMap(): MutableMap<Int, WeakReference<DialogFragment>> = dialogs

    fun getRecordKey(): String = "record_permission_deny_duration"

    /**
     * 记下这项权限最近一次被拒绝的时间
     */
    fun markDenied(permission: PermissionServiceProvider.Permission) {
        deniedAt[permission.getRequestCode()] = System.currentTimeMillis()
    }

    /**
     * 权限已授予，去掉拒绝的记录
     */
    fun markGranted(permission: PermissionServiceProvider.Permission) {
        deniedAt.remove(permission.getRequestCode())
    }

    override fun performPermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                          callback: PermissionServiceProvider.RequestCallback?) {
        // Reached only from the base requestPermission when the permission is not held yet; the
        // dialog is closed before the granted action so nothing stale stays on screen.
        ask(activity, permission) { granted ->
            if (granted) {
                dismissDialog(permission)
                HandlePermissionGrantedAction(this, callback, permission).invoke()
            } else {
                HandlePermissionDeniedAction(this, permission, callback, activity).invoke()
            }
        }
    }

    fun dismissDialog(permission: PermissionServiceProvider.Permission) {
        // The entry is removed even when the dialog is gone or no longer added;
        // dismissAllowingStateLoss lets this run after the activity has saved its state.
        dialogs.remove(permission.getRequestCode())?.get()?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }

    fun showOrderErrorCard(activity: FragmentActivity, callback: PermissionServiceProvider.Callback?,
                           permission: PermissionServiceProvider.Permission): DialogFragment? =
        show(activity, callback, permission, R.string.driver_sdk_permission_order_error_title,
            R.string.driver_sdk_permission_order_error_message)

    fun showOnlineStateDialog(activity: FragmentActivity, callback: PermissionServiceProvider.Callback?,
                              permission: PermissionServiceProvider.Permission): DialogFragment? =
        show(activity, callback, permission, R.string.driver_sdk_permission_online_state_title,
            R.string.driver_sdk_permission_online_state_message)

    fun showRecordPermissionDialog(activity: FragmentActivity, callback: PermissionServiceProvider.Callback?,
                                   permission: PermissionServiceProvider.Permission): DialogFragment? =
        show(activity, callback, permission, R.string.driver_sdk_permission_record_title,
            R.string.driver_sdk_permission_record_message)

    fun showSdCardDialog(activity: FragmentActivity, callback: PermissionServiceProvider.Callback?,
                         permission: PermissionServiceProvider.Permission): DialogFragment? =
        show(activity, callback, permission, R.string.driver_sdk_permission_sd_card_title,
            R.string.driver_sdk_permission_sd_card_message)

    private fun show(activity: FragmentActivity, callback: PermissionServiceProvider.Callback?,
                     permission: PermissionServiceProvider.Permission, title: Int, message: Int): DialogFragment? {
        // A fragment cannot be shown once state is saved, so in that case, and while the activity
        // is finishing, no dialog appears and callers get null.
        if (activity.isFinishing || activity.supportFragmentManager.isStateSaved) {
            return null
        }
        return PermissionDialog().apply {
            this.title = PermissionStrings.getString(title)
            this.message = PermissionStrings.getString(message)
            negativeText = PermissionStrings.getString(R.string.not_open)
            positiveText = PermissionStrings.getString(R.string.go_open)
            // A callback that is not a RequestCallback reaches the runnable as null; the second
            // listener slot is left empty.
            buttons = DialogButtonClickListener(RecordPermissionRunnable(this@RecordPermission, activity, permission,
                callback as? PermissionServiceProvider.RequestCallback), null)
            // The tag carries the request code, so the storage code 3 gives the tag permission_3.
            show(activity.supportFragmentManager, "permission_${permission.getRequestCode()}")
        }
    }

    class PermissionLog {
        fun log(code: Int, msg: String) {
            Logger.getInstance().info("RecordPermission", "$code:$msg")
        }
    }

    companion object {
        val logger = PermissionLog()
    }
}
