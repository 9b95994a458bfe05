/*
 * Extends RuntimePermission with one tracked PermissionDialog: each show dismisses the previous
 * dialog first, and a grant dismisses it too. requestPermission goes straight to the granted path
 * when the permission is already held. Otherwise it calls the description hook, which does nothing
 * unless overridden, and then asks the system. The answer goes to handlePermissionGranted or
 * handlePermissionDenied, which subclasses may override.
 */
package com.didi.sdk.foundation.permission.model

import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.PermissionStrings
import com.didi.sdk.foundation.permission.R

/**
 * 带说明与提示框的权限：未授予时先显示申请说明再向系统申请，结果交给 handlePermissionGranted/Denied
 */
abstract class AbsPermission : RuntimePermission() {

    /**
     * At most one dialog is tracked; showing another replaces it after the old one is dismissed.
     */
    private var dialog: PermissionDialog? = null

    override fun requestPermission(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                   callback: PermissionServiceProvider.RequestCallback?) {
        if (isGranted(activity, permission)) {
            handlePermissionGranted(activity, callback, permission)
        } else {
            // The description and the system request start in the same call, so the description
            // buttons do not gate the request.
            performShowPermissionRequestDesc(activity, permission)
            performPermissionRequest(activity, permission, callback)
        }
    }

    override fun performPermissionRequest(activity: FragmentActivity, permission: PermissionServiceProvider.Permission,
                                          callback: PermissionServiceProvider.RequestCallback?) {
        ask(activity, permission) { granted ->
            if (granted) handlePermissionGranted(activity, callback, permission)
            else handlePermissionDenied(activity, callback, permission)
        }
    }

    open fun handlePermissionGranted(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                     permission: PermissionServiceProvider.Permission) {
        // Closes any description dialog once the permission is granted; the denied path leaves it
        // open.
        dismissDialog(activity)
        callback?.onGranted(permission)
    }

    open fun handlePermissionDenied(activity: FragmentActivity, callback: PermissionServiceProvider.RequestCallback?,
                                    permission: PermissionServiceProvider.Permission) {
        callback?.onDenied(permission)
    }

    open fun performShowPermissionRequestDesc(activity: FragmentActivity, permission: PermissionServiceProvider.Permission) {}

    fun performShowPermissionRequestDesc(activity: FragmentActivity, title: String, message: String, negativeText: String,
                                         positiveText: String, positiveRunnable: Runnable) {
        // Goes through showDialog, so any earlier dialog is dismissed first; the negative button
        // gets no action.
        showDialog(activity, title, message, negativeText, confirm = positiveText, confirmRunnable = positiveRunnable)
    }

    /**
     * 系统申请弹出时的说明，只有“知道了”
     */
    fun showRequestDesc(activity: FragmentActivity, title: String, message: String) {
        // One button only: with no confirm text there is no positive button.
        showDialog(activity, title, message, PermissionStrings.getString(R.string.i_know))
    }

    fun showDialog(activity: FragmentActivity, title: String, description: String?, cancel: String,
                   cancelRunnable: Runnable? = null, confirm: String? = null, confirmRunnable: Runnable? = null) {
        // Dismissed first so that this object never stacks two of its dialogs.
        dismissDialog(activity)
        dialog = PermissionDialog().apply {
            this.title = title
            message = description
            negativeText = cancel
            positiveText = confirm
            buttons = DialogButtonClickListener(confirmRunnable, cancelRunnable)
            // show commits a fragment transaction, so the activity's state must not be saved yet.
            show(activity.supportFragmentManager, TAG_DIALOG)
        }
    }

    fun dismissDialog(activity: FragmentActivity) {
        // Dismisses only when the dialog is attached, and allows state loss so this works after
        // the state is saved; the field is cleared either way.
        dialog?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
        dialog = null
    }

    companion object {
        private const val TAG_DIALOG = "permission_dialog"
    }
}
