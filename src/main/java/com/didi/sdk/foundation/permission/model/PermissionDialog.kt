/*
 * A DialogFragment whose fields are set before show and read when the dialog is built. A button
 * exists only when its text is set, and clicks go to the buttons listener with 1 for positive and
 * 2 for negative.
 */
package com.didi.sdk.foundation.permission.model

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * 权限提示框：标题、说明与一到两个按钮，按钮交给 DialogButtonClickListener
 */
class PermissionDialog : DialogFragment() {

    var title: String? = null
    var message: String? = null
    var negativeText: String? = null
    var positiveText: String? = null
    /**
     * These are plain properties, not fragment arguments, so a dialog rebuilt by the system after
     * recreation has them all null.
     */
    internal var buttons: DialogButtonClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        negativeText?.let { builder.setNegativeButton(it) { _, _ -> buttons?.onClick(2, 0, null) } }
        positiveText?.let { builder.setPositiveButton(it) { _, _ -> buttons?.onClick(1, 0, null) } }
        return builder.create()
    }
}
