/*
 * Describes read access to phone state as a fixed PermissionServiceProvider.Permission, with
 * PhoneInfoPermission named as its checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class PhoneInfoPermissionSpec : PermissionServiceProvider.Permission {

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        return Manifest.permission.READ_PHONE_STATE
    }

    override fun getDesc(): String {
        return "读取设备信息"
    }

    override fun getRequestCode(): Int {
        // Request codes differ across all five specs in this package, ranging from 1 to 6 with no
        // 2, so each request can be told apart.
        return 6
    }

    override fun getScene(): Int {
        // It shares scene 0 with the storage spec.
        return 0
    }

    override fun getCheckerClz(): Class<PhoneInfoPermission> {
        return PhoneInfoPermission::class.java
    }
}
