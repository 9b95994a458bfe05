/*
 * Sets itself up entirely in init, so every instance is ready to show. Back presses and outside
 * touches cannot dismiss it, so code must call dismiss. A themeResId of 0 uses the context's
 * default dialog theme.
 */
package com.didi.sdk.tools.widgets.loading

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ProgressBar

/**
 * 加载框：透明背景上的转圈进度，不可取消
 */
class KfLoadingDialog @JvmOverloads constructor(context: Context, themeResId: Int = 0) :
    Dialog(context, themeResId) {

    init {
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
