/*
 * Lets callers create a loading dialog for a context, choosing whether dimming is enabled.
 */
package com.didi.sdk.tools.widgets.loading

import android.content.Context

interface KfLoadingDialogFactory {

    fun create(context: Context, dimEnable: Boolean): KfLoadingDialog

}
