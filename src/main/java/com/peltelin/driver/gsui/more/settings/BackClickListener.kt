/*
 * Click listener that finishes the activity it was constructed with, serving as a title-bar back
 * button.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.view.View

/**
 * 标题栏返回：关闭页面
 */
class BackClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
