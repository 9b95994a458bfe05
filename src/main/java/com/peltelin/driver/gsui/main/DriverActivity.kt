/*
 * Personal-center page. onCreate fills the driver name from persisted driver info and the phone
 * from the driver-info service. It then wires three rows to open notification settings, permission
 * management and the mode-settings screen.
 */
package com.peltelin.driver.gsui.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.modesettings.dest.DestView
import com.peltelin.driver.R
import com.peltelin.driver.config.DriverInfoConfig
import com.peltelin.driver.gsui.base.RawActivity
import com.peltelin.driver.gsui.more.settings.NotificationSettingsActivity
import com.peltelin.driver.gsui.more.settings.PermissionManageActivity

/**
 * 个人中心：司机姓名、手机号与设置入口
 */
class DriverActivity : RawActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_driver)
        setTitle(R.string.personal_center)
        // Falls back to an empty string when no name was saved.
        findViewById<TextView>(R.id.driver_name).text =
            DriverInfoConfig.persist().getString(DriverInfoConfig.driverNameKey, "")
        // A null phone is replaced with an empty string.
        findViewById<TextView>(R.id.driver_phone).text = DriverInfoService.getInstance().phone ?: ""
        findViewById<View>(R.id.notification_settings).setOnClickListener { NotificationSettingsActivity.actionStart(this) }
        findViewById<View>(R.id.permission_manage).setOnClickListener {
            startActivity(Intent(this, PermissionManageActivity::class.java))
        }
        // Opens the destination-mode view as an activity through an explicit intent.
        findViewById<View>(R.id.mode_settings).setOnClickListener { startActivity(Intent(this, DestView::class.java)) }
    }
}
