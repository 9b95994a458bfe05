/*
 * Permission page listing five fixed permissions with their grant state. Tapping a row hands its
 * item to PermissionSwitchUtils.prompt. Each onResume rebuilds the list, so a change made
 * elsewhere shows when the user returns.
 */
package com.peltelin.driver.gsui.more.settings

import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.PermissionServiceProvider
import com.didi.sdk.foundation.permission.model.CameraPermissionSpec
import com.didi.sdk.foundation.permission.model.LocationPermissionSpec
import com.didi.sdk.foundation.permission.model.PhoneInfoPermissionSpec
import com.didi.sdk.foundation.permission.model.RecordPermissionSpec
import com.didi.sdk.foundation.permission.model.SdCardPermissionSpec
import com.peltelin.driver.R
import com.peltelin.driver.gsui.base.RawActivity
import com.peltelin.driver.util.PermissionSwitchUtils

/**
 * 权限管理：列出应用的权限与授权状态，点击后前往系统设置修改
 */
class PermissionManageActivity : RawActivity() {

    /**
     * 列表中的一项权限
     */
    class PermissionItem(val permission: PermissionServiceProvider.Permission) {
        fun permissionName(): String = permission.getDesc()
    }

    /**
     * The order of this list is the order shown on screen, so a click position indexes straight
     * into it.
     */
    private val items = listOf(LocationPermissionSpec(), CameraPermissionSpec(), RecordPermissionSpec(),
        SdCardPermissionSpec(), PhoneInfoPermissionSpec()).map { PermissionItem(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_manage)
        setTitle(R.string.permission_manage)
        val list = findViewById<ListView>(R.id.permission_list)
        list.setOnItemClickListener { _, _, position, _ -> PermissionSwitchUtils.prompt(this, items[position]) }
    }

    /**
     * Rebuilt on every resume rather than once in onCreate, so the status reflects grants changed
     * while the page was hidden.
     */
    override fun onResume() {
        super.onResume()
        findViewById<ListView>(R.id.permission_list).adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            items.map {
                // Compares the platform's current grant check for the permission's string against
                // PERMISSION_GRANTED; any other result counts as not granted.
                val granted = ContextCompat.checkSelfPermission(this, it.permission.getString()) == PackageManager.PERMISSION_GRANTED
                // Row text is the permission description, two spaces, then the granted or
                // not-granted label.
                it.permissionName() + "  " + getString(if (granted) R.string.permission_granted else R.string.permission_not_granted)
            })
    }
}
