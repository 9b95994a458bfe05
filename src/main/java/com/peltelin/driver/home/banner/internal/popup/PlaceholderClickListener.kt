/*
 * Click listener for the area outside the web popup that posts a close runnable to the clicked
 * view's queue.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.view.View

/**
 * 点击网页弹窗外的透明区域：关闭整个弹窗
 */
internal class PlaceholderClickListener(val fragment: CustomWidthPopupWebViewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        v.post(ClickCloseRunnable(this))
    }
}
