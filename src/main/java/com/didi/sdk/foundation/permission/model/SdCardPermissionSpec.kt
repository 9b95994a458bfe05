/*
 * Describes external storage write access as a fixed PermissionServiceProvider.Permission, with
 * SdCardPermission named as its checker.
 */
package com.didi.sdk.foundation.permission.model

import android.Manifest

import com.didi.sdk.business.api.PermissionServiceProvider

class SdCardPermissionSpec : PermissionServiceProvider.Permission {

    override fun checkOnPageStarted(): Boolean {
        return false
    }

    override fun isCompulsive(): Boolean {
        return false
    }

    override fun getString(): String {
        // Only the write permission is declared, so no read permission string is given for
        // storage.
        return Manifest.permission.WRITE_EXTERNAL_STORAGE
    }

    override fun getDesc(): String {
        return "存储"
    }

    override fun getRequestCode(): Int {
        // Code 5 sits between the record spec's 4 and the phone info spec's 6.
        return 5
    }

    override fun getScene(): Int {
        return 0
    }

    override fun getCheckerClz(): Class<SdCardPermission> {
        return SdCardPermission::class.java
    }

}
