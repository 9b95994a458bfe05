/*
 * Dialog fragment whose fields the caller sets before show. onViewCreated copies message into the
 * content view, wires both buttons, and then tells pageInitCallBack that the view exists. Either
 * button reports to buttonClickCallback and then closes the dialog.
 */
package com.didi.sdk.business.modesettings.dest.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.modesettings.R

/**
 * 带“不再提醒”勾选的拦截提示：内容 content，取消为按钮类型1，确定为按钮类型2；视图建好后通知 OnInterceptPageInitCallBack
 */
class InterceptDialogWithCheckBox : DialogFragment() {

    interface OnInterceptPageInitCallBack {
        fun onViewInit()
    }

    var message: String? = null
    var pageInitCallBack: OnInterceptPageInitCallBack? = null
    var buttonClickCallback: DialogServiceProvider.ButtonClickCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_intercept_with_check_box, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.content).text = message
        view.findViewById<View>(R.id.dialog_cancel).setOnClickListener { click(1) }
        view.findViewById<View>(R.id.dialog_confirm).setOnClickListener { click(2) }
        // Runs last, after the text and both listeners are in place, so the callback sees a fully
        // wired view.
        pageInitCallBack?.onViewInit()
    }

    private fun click(buttonType: Int) {
        // Only the button type varies; the other two arguments are always 0 and null.
        buttonClickCallback?.onClick(buttonType, 0, null)
        // Allows state loss, so a click that arrives after the host saved its state does not
        // throw.
        dismissAllowingStateLoss()
    }
}
