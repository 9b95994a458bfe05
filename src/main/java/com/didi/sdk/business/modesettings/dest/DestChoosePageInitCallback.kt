/*
 * Once the intercept dialog's page is built, inserts the supplied checkbox into the same parent
 * directly after the view with id content. Failures are logged rather than thrown.
 */
package com.didi.sdk.business.modesettings.dest

import android.view.View
import android.view.ViewGroup
import com.didi.sdk.business.modesettings.ModeSettings
import com.didi.sdk.business.modesettings.R
import com.didi.sdk.business.modesettings.dest.dialog.InterceptDialogWithCheckBox

class DestChoosePageInitCallback (private val destView : DestView, private val checkBox: View) : InterceptDialogWithCheckBox.OnInterceptPageInitCallBack{
    override fun onViewInit() {
        val content = destView.getDialogFragment().view?.findViewById<View>(R.id.content)
                ?: return
        // A content view that is not attached to a parent has no container to insert the checkbox
        // into.
        if (content.parent == null) return
        try {
            val parent = content.parent as ViewGroup
            val indexOfChild = parent.indexOfChild(content)
            // Adding at the index plus one places the checkbox immediately after content in the
            // parent's child order.
            parent.addView(checkBox, indexOfChild+1)
        }catch (e:Exception){
            ModeSettings.logError(e.localizedMessage)
        }
    }
}
