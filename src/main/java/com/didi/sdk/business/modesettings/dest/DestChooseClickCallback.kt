/*
 * Persists the no-remind checkbox state on every dialog button click, and confirms through the
 * destination view only for button type 2.
 */
package com.didi.sdk.business.modesettings.dest

import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.business.api.StorageServiceProvider
import kotlin.jvm.internal.Ref

class DestChooseClickCallback(
    private val destView : DestView,
    private val store : StorageServiceProvider.Store,
    private val noRemindFlag : Ref.BooleanRef)
    : DialogServiceProvider.ButtonClickCallback {
    override fun onClick(buttonType : Int, schemeType : Int, key : String?) {
        // Saved before the type check, so the flag is recorded whichever button closes the dialog.
        store.save("dest_no_remind", noRemindFlag.element)
        if (buttonType == 2){
            destView.onConfirm()
        }
    }
}
