/*
 * Click listener bound at construction to the close method of either kind of popup page; it calls
 * that method on each click.
 */
package com.peltelin.driver.home.banner.internal.popup

import android.view.View

/**
 * 点击关闭按钮：关掉当前一页
 */
internal class CloseClickListener private constructor(private val close: () -> Unit) : View.OnClickListener {

    constructor(fragment: PopupBannerItemFragment) : this(fragment::close)

    constructor(fragment: PopupFragment) : this(fragment::close)

    override fun onClick(v: View?) {
        close()
    }
}
