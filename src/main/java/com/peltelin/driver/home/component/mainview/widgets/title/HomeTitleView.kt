/*
 * Home screen header bar. On construction it pads its top by the status bar height, sets its
 * background, inflates its child layout into itself and routes clicks from the two buttons to one
 * handler. The handler ignores rapid repeat clicks, logs a tracking event and opens either the
 * driver activity or the message box. Opening the message box also hides the unread dot.
 */
package com.peltelin.driver.home.component.mainview.widgets.title

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleObserver

import com.didi.sdk.tools.utils.ClickUtil
import com.didi.sdk.tools.utils.StatusBarUtils
import com.peltelin.driver.R
import com.peltelin.driver.gsui.main.DriverActivity
import com.peltelin.driver.msg.msgbox.MsgBoxActivity
import com.peltelin.driver.util.HomeTracker

import kotlinx.android.synthetic.main.layout_home_title_view.view.*

/**
 * 主页面 - 标题栏
 */
class HomeTitleView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
        View.OnClickListener, LifecycleObserver {

    init {
        setPadding(0, StatusBarUtils.getStatusBarHeight(context), 0, 0)
        setBackgroundResource(R.drawable.shape_bg_home_page_header)
        // attachToRoot is true, so the inflated views become children of this layout. This must
        // run before the synthetic button properties below are used.
        LayoutInflater.from(context).inflate(R.layout.layout_home_title_view, this, true)

        // btn - 个人中心
        personalCenterBtn.setOnClickListener(this)

        // btn - 消息中心
        msgCenterBtn.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v?.id?.let {
            // 快速点击
            if (ClickUtil.instance.isFastClick()) return

            when (it) {
                // 个人中心
                com.peltelin.tiehang.driver.R.id.personalCenterBtn -> {
                    HomeTracker.trackPersonalCenterClick()
                    context.startActivity(Intent(context, DriverActivity::class.java))
                }

                // 消息中心
                com.peltelin.tiehang.driver.R.id.msgCenterBtn -> {
                    HomeTracker.trackMsgCenterClick()
                    MsgBoxActivity.start(context)
                    // INVISIBLE hides the dot but keeps its space, so the title layout does not
                    // shift.
                    msgTipsDotView.visibility = View.INVISIBLE
                }
            }
        }
    }
}
