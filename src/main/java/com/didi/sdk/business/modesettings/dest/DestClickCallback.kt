/*
 * Handles dialog buttons for the destination view: type 2 disables choosing, type 3 dismisses any
 * current dialog, and other types do nothing.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider

class DestClickCallback(private val destView : DestView) : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType : Int, schemeType : Int, key : String?) {
        when(buttonType){
            2 -> {
                destView.setChooseEnabled(false)
            }
            3 -> {
                destView.getDialog()?.dismiss()
            }
        }
    }
}
