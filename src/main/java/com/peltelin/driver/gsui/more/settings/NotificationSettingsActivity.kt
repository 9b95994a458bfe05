/*
 * Shows whether system notifications are allowed for the app and lets the driver jump to the
 * notification settings. onCreate sets up the title bar and layout and routes taps on the title
 * view to onClick. onStart reads the current notification state each time the screen becomes
 * visible and switches the status and description texts to match. onClick asks NotificationHelper
 * to open the system settings, passing a callback that shows a settings guide.
 */
package com.peltelin.driver.gsui.more.settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.SettingsGuideService
import com.didi.sdk.business.view.BaseRawActivity
import com.didi.sdk.foundation.tools.NotificationHelper
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import kotlin.jvm.JvmStatic

class NotificationSettingsActivity : BaseRawActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        titleBarConfig = BaseRawActivity.TitleBarConfig.Builder()
            .setShowTitleBar(true)
            .build()
        setContentView(R.layout.activity_notification_settings)
        titleBar.setTitleHasBack(getString(R.string.notification_msg), BackClickListener(this))
        // Only this view is registered, which is why onClick ignores its View argument.
        findViewById<View>(R.id.titleView).setOnClickListener(this)
    }

    override fun onStart() {
        super.onStart()
        // Reading the state here rather than in onCreate means the texts update after the user
        // returns from the system settings screen.
        refreshView(NotificationHelper.isNotificationEnabled())
    }

    /**
     * 刷新View显示
     *
     * @param isAllow 是否允许推送消息
     */
    private fun refreshView(isAllow: Boolean) {
        if (isAllow) {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.opened_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_allow_tips)
        } else {
            findViewById<KfTextView>(R.id.statusView).setText(R.string.closed_already)
            findViewById<KfTextView>(R.id.descView).setText(R.string.notification_disallow_tips)
        }
    }

    override fun onClick(v: View?) {
        // The lambda shows the guide titled with the same notification_msg string as the title
        // bar, and NotificationHelper decides when it runs.
        NotificationHelper.openNotificationSettings(this) { SettingsGuideService.getInstance().showGuide(this, getString(R.string.notification_msg)) }
    }

    companion object {

        /**
         * 启动NotificationSettingsActivity
         *
         * @param context Context对象
         */
        @JvmStatic
        fun actionStart(context: Context?) {
            var context = context
            // A null caller falls back to the application context, so the launch still works
            // without an activity.
            if (context == null) {
                context = ContextProviderService.getInstance().appContext
            }
            val intent = Intent(context, NotificationSettingsActivity::class.java)
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the application context.
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }
    }

}
