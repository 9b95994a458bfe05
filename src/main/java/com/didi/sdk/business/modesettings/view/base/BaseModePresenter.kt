/*
 * Holds the Context and the view. Subclasses must handle a possibly null response in initView, and
 * onActivityResult does nothing unless overridden.
 */
package com.didi.sdk.business.modesettings.view.base

import android.content.Context
import android.content.Intent
import com.didi.sdk.business.modesettings.model.ListenModeResponse

/**
 * 模式设置页面的逻辑
 */
abstract class BaseModePresenter<V>(val context: Context, val view: V) {

    abstract fun initView(listenModeResponse: ListenModeResponse?)

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}
}
