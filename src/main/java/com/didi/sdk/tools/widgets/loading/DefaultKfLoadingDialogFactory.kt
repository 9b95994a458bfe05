/*
 * Supplies the default loading dialog. It uses the dialog's default constructor when dimEnable is
 * true, and the KfDialogWithoutDim style otherwise.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context
import com.didi.sdk.tools.widgets.R

class DefaultKfLoadingDialogFactory : KfLoadingDialogFactory {
    override fun create(context: Context, dimEnable: Boolean): KfLoadingDialog {
        return if (dimEnable) {
            KfLoadingDialog(context)
        } else {
            KfLoadingDialog(context, R.style.KfDialogWithoutDim)
        }
    }
}
